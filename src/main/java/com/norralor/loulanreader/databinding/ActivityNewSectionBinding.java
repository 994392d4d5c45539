/*
 * Wraps one inflated instance of the activity_new_section layout and hands out typed references to
 * its ten required child views. Callers either inflate the layout through one of the inflate
 * overloads or pass an already built view to bind. Both routes end in bind, which looks up every
 * view by ID in a fixed order and builds the binding only if all of them are found. The object
 * holds no other state, and its fields are final and assigned once by the private constructor, so
 * a binding stays tied to the view tree it was made from.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityNewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line2;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null.
   */
  private ActivityNewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivBack, @NonNull ImageView ivClassify,
      @NonNull ImageView ivPost, @NonNull ImageView ivSearch, @NonNull View line2,
      @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flContainer = flContainer;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivClassify = ivClassify;
    this.ivPost = ivPost;
    this.ivSearch = ivSearch;
    this.line2 = line2;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it. If the root were attached here, the inflater would
    // return the parent instead of the layout's own root, so attaching is done separately and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_new_section, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "clTitleBar";
      // findViewById searches rootView and its descendants, so each view may sit at any depth
      // below the root.
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "flTitleBar";
      FrameLayout flTitleBar = rootView.findViewById(R.id.flTitleBar);
      if (flTitleBar == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivClassify";
      ImageView ivClassify = rootView.findViewById(R.id.ivClassify);
      if (ivClassify == null) {
        break missingId;
      }

      missingId = "ivPost";
      ImageView ivPost = rootView.findViewById(R.id.ivPost);
      if (ivPost == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "titleLine";
      View titleLine = rootView.findViewById(R.id.titleLine);
      if (titleLine == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityNewSectionBinding((LinearLayout) rootView, clTitleBar, flContainer,
          flTitleBar, ivBack, ivClassify, ivPost, ivSearch, line2, titleLine, tvTitle);
    }
    // Reached only by a break, so missingId names the first view in lookup order that was absent;
    // for example, if ivBack and tvTitle were both missing, the message ends with ivBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
