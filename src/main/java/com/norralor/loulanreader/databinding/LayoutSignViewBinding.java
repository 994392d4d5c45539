/*
 * Holds references to the layout_sign_view layout: a ConstraintLayout root with the ImageView
 * ivIcon and the TextViews tvDate and tvReword. Both inflate overloads end in bind, which checks
 * the three IDs in order and throws for the first one not found under the root.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class LayoutSignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReword;

  private LayoutSignViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvReword) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvReword = tvReword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root are not resolved against
    // any container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.layout_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ivIcon;
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReword;
      missingId = "tvReword";
      TextView tvReword = rootView.findViewById(id);
      if (tvReword == null) {
        break missingId;
      }

      // Reached only when ivIcon, tvDate and tvReword all resolve; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutSignViewBinding((ConstraintLayout) rootView, ivIcon, tvDate, tvReword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
