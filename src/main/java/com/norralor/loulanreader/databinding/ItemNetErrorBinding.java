/*
 * Wraps a layout whose ConstraintLayout root has no child views to bind, so the binding holds only
 * the root. Inflation passes the result to bind, which checks for null and casts without any ID
 * lookups.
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

/**
 * A view binding class for the layout {@code item_net_error.xml}.
 */
public final class ItemNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNetErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root itself. addView attaches it when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetErrorBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The cast after it still
    // throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNetErrorBinding((ConstraintLayout) rootView);
  }
}
