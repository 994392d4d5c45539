/*
 * Wraps the horizontal download item layout, whose root ConstraintLayout is the only view it
 * exposes. With no child fields, bind does no ID lookups and just wraps the root. inflate loads
 * R.layout.item_donwload_horizontal and adds it to the given parent only when asked.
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

public final class ItemDonwloadHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDonwloadHorizontalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonwloadHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonwloadHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donwload_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonwloadHorizontalBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root. It throws a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's root is a ConstraintLayout.
    return new ItemDonwloadHorizontalBinding((ConstraintLayout) rootView);
  }
}
