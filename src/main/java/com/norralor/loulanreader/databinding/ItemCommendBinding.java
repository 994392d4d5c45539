/*
 * Binds the item_commend layout to a holder that holds only its ConstraintLayout root, with no
 * child views to look up. inflate creates the tree and passes the root to bind, which checks only
 * for null and for the root type.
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

public final class ItemCommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommendBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check bind performs is this explicit null check on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
    return new ItemCommendBinding((ConstraintLayout) rootView);
  }
}
