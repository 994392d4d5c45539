/*
 * Wraps the inflated activity_base_with_titlebar layout in a holder so callers reach its title bar
 * without repeating lookups. The one-argument inflate passes no parent to the three-argument
 * inflate, which inflates, attaches if asked, and hands the root to bind. bind finds the title bar
 * view and hands it to LayoutTitleBarBinding.bind, so the title bar is exposed as its own binding
 * object rather than a raw view.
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

public final class ActivityBaseWithTitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityBaseWithTitlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWithTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWithTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is forced
    // to false. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_with_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWithTitlebarBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBaseWithTitlebarBinding((ConstraintLayout) rootView, binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
