/*
 * Finds the seven views of the shared title bar by ID and keeps them as final fields, so a screen
 * can set titles, icons and side texts without lookups of its own. bind runs the lookups in a
 * fixed order and either returns a complete binding or throws, so a binding never holds a null
 * view. inflate builds a standalone title bar, while ActivityBaseBinding calls bind on the title
 * bar included in its own layout.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * Binds R.layout.layout_title_bar, the shared title bar. clTitleBar is a child of the root rather
 * than the root itself, since an include tag replaces the root's ID with its own.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.line = line;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "clTitleBar";
      // findViewById searches the whole subtree of rootView, so a view may sit at any depth. Its
      // generic result is narrowed to the declared type, so a view of another class with this ID
      // throws ClassCastException here.
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      // missingId is set before each lookup so the break names the view that was absent. For
      // example, if tvLeft is the first one missing, the message ends in "tvLeft" and the later
      // lookups never run.
      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the root of layout_title_bar to be a LinearLayout.
      return new LayoutTitleBarBinding((LinearLayout) rootView, clTitleBar, ivLeft, ivRight, line,
          tvLeft, tvRight, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
