/*
 * Binds the layour_tab layout: a ConstraintLayout root holding the tvTitle text and a plain View
 * with ID viewIndicator. inflate builds the layout and hands its root to bind, which looks up both
 * children in order and returns them only if both exist.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class LayourTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewIndicator;

  private LayourTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayourTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayourTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root; attaching to parent, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.layour_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayourTabBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If tvTitle is missing, missingId still holds "tvTitle" when control breaks out, so the
    // exception names the first absent view. viewIndicator is only checked after tvTitle is found.
    missingId: {
      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      missingId = "viewIndicator";
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new LayourTabBinding((ConstraintLayout) rootView, tvTitle, viewIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
