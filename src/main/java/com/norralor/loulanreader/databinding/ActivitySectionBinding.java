/*
 * Binds the section screen's views: a title bar, action icons, two divider views, a tab strip and
 * a ViewPager2. The two inflate overloads load R.layout.activity_section and defer to bind. bind
 * finds eleven views by ID, one after another, and passes them to the private constructor, which
 * stores them in final fields. If any lookup returns null, bind throws a NullPointerException
 * naming that view. getRoot exposes the LinearLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.tablayout.TabLayout;

public final class ActivitySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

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

  /**
   * Plain View, like titleLine, so the layout may use any widget class for it.
   */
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

  /**
   * Private; bind calls it only when all eleven lookups have returned views, which keeps every
   * public field non-null.
   */
  private ActivitySectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flTitleBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivClassify, @NonNull ImageView ivPost,
      @NonNull ImageView ivSearch, @NonNull View line2, @NonNull TabLayout tabLayout,
      @NonNull View titleLine, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given. The parent
    // contributes only layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_section, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Order runs from clTitleBar to viewPager. missingId is updated before each search, so
    // breaking out reports the first absent view only. For example, a layout lacking ivPost fails
    // on the fifth lookup, and tabLayout and the views after it are never searched.
    missingId: {
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "flTitleBar";
      FrameLayout flTitleBar = (FrameLayout) rootView.findViewById(R.id.flTitleBar);
      if (flTitleBar == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivClassify";
      ImageView ivClassify = (ImageView) rootView.findViewById(R.id.ivClassify);
      if (ivClassify == null) {
        break missingId;
      }

      missingId = "ivPost";
      ImageView ivPost = (ImageView) rootView.findViewById(R.id.ivPost);
      if (ivPost == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "line2";
      // Fetched without a cast, so only a missing ID can fail this step.
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // The cast targets the TabLayout in com.norralor.loulanreader.widget.tablayout. A tab layout
      // of any other class under this ID throws ClassCastException.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleLine";
      View titleLine = rootView.findViewById(R.id.titleLine);
      if (titleLine == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewPager";
      // The view under R.id.viewPager must be a ViewPager2, or this cast throws
      // ClassCastException.
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException after every lookup
      // has succeeded.
      return new ActivitySectionBinding((LinearLayout) rootView, clTitleBar, flTitleBar, ivBack,
          ivClassify, ivPost, ivSearch, line2, tabLayout, titleLine, tvTitle, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
