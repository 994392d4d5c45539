/*
 * Holds typed references to the eleven views of the fragment_classify layout: the ConstraintLayout
 * root, a ConstraintLayout and a FrameLayout, three ImageViews, two plain Views, a TabLayout, a
 * TextView and a ViewPager2. Each inflate overload builds the tree and hands it to bind, which
 * resolves the ten children in a fixed order and builds the instance only if every one is present.
 * The TabLayout is the app's own widget class, so the view under tabLayout in the layout must be
 * that same type.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.tablayout.TabLayout;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flTitleBar,
      @NonNull ImageView ivClassify, @NonNull ImageView ivPost, @NonNull ImageView ivSearch,
      @NonNull View line2, @NonNull TabLayout tabLayout, @NonNull View titleLine,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleBar = flTitleBar;
    this.ivClassify = ivClassify;
    this.ivPost = ivPost;
    this.ivSearch = ivSearch;
    this.line2 = line2;
    this.tabLayout = tabLayout;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's root; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is named in the exception.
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
      // line2 and titleLine are typed as plain View, so any view class under these IDs satisfies
      // the lookup.
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // findViewById's result is cast to the declared type on assignment. A view of another class
      // under this ID therefore throws ClassCastException instead of breaking to the error below.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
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

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentClassifyBinding((ConstraintLayout) rootView, clTitleBar, flTitleBar,
          ivClassify, ivPost, ivSearch, line2, tabLayout, titleLine, tvTitle, viewPager);
    }
    // Only a break gets here. For a layout lacking both ivPost and viewPager, the message names
    // ivPost, because lookups stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
