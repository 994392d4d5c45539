/*
 * Binds the item_book_classify layout, a FrameLayout root with one TextView, so callers read
 * tvValue instead of calling findViewById themselves. bind constructs the object only when that
 * view is present, and otherwise throws a NullPointerException naming tvValue.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ItemBookClassifyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to it by hand only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_book_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookClassifyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvValue";
      // findViewById searches the root and its descendants, so if the ID occurs more than once the
      // first match found is the one bound.
      TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
      if (tvValue == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties bind to this layout's root type; another root type
      // throws ClassCastException.
      return new ItemBookClassifyBinding((FrameLayout) rootView, tvValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
