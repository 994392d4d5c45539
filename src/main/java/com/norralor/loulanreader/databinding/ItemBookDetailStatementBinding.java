/*
 * Wraps the item_book_detail_statement layout, whose root ConstraintLayout is the only view it
 * exposes, so bind performs no child lookups. The inflate overloads create the layout and pass its
 * root straight to bind.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookDetailStatementBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private ItemBookDetailStatementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_book_detail_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailStatementBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only way bind reports a bad argument: a null
    // root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemBookDetailStatementBinding((ConstraintLayout) rootView);
  }
}
