/*
 * Holds typed references to the views of the fragment_new_classify layout, whose top-level view is
 * a LinearLayout. Inflating and binding both end in bind, which resolves the six child IDs in
 * turn. It either constructs the object with all of them or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class FragmentNewClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * recyclerview1 and recyclerview2 are separate RecyclerViews under distinct IDs. bind requires
   * both, so a layout with only one of them fails with the other's name.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private FragmentNewClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flTitleBar,
      @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
      @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleBar = flTitleBar;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's LinearLayout, not parent.
    // Attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself, so an ID set on the root view satisfies its lookup.
   */
  @NonNull
  public static FragmentNewClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID name.
    String missingId;
    missingId: {
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "flTitleBar";
      FrameLayout flTitleBar = rootView.findViewById(R.id.flTitleBar);
      if (flTitleBar == null) {
        break missingId;
      }

      missingId = "recyclerview1";
      RecyclerView recyclerview1 = rootView.findViewById(R.id.recyclerview1);
      if (recyclerview1 == null) {
        break missingId;
      }

      missingId = "recyclerview2";
      RecyclerView recyclerview2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerview2 == null) {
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

      // Cast after the six lookups. rootView must be the layout's LinearLayout itself, and a top
      // view of any other type throws ClassCastException.
      return new FragmentNewClassifyBinding((LinearLayout) rootView, clTitleBar, flTitleBar,
          recyclerview1, recyclerview2, titleLine, tvTitle);
    }
    // For instance, a missing titleLine leaves missingId as "titleLine", and tvTitle is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
