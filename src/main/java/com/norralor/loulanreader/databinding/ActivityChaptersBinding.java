/*
 * Gives typed access to the chapters layout: a ConstraintLayout root holding a SmartRefreshLayout
 * and a RecyclerView. Either inflate overload builds the tree and passes it to bind. bind checks
 * the two ids in order and returns a holder with both, or throws a NullPointerException naming the
 * first one absent. The views are only stored, with no listeners or adapters attached here.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChaptersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChapter;

  private ActivityChaptersBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChapter) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params. attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaptersBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // refreshLayout is checked first, so if both views are missing the message names
      // refreshLayout and rvChapter is never searched.
      missingId = "rvChapter";
      RecyclerView rvChapter = rootView.findViewById(R.id.rvChapter);
      if (rvChapter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked; any other root type throws
      // ClassCastException here.
      return new ActivityChaptersBinding((ConstraintLayout) rootView, refreshLayout, rvChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
