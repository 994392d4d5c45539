/*
 * Gives typed access to the book list layout, whose root is a FrameLayout holding a
 * ConstraintLayout title bar with four image views, a title, and a divider. It also holds a
 * TabLayout and a ViewPager2. inflate creates the tree and delegates to bind, which checks nine
 * ids in a fixed order. bind throws a NullPointerException naming the first absent id, or returns
 * a holder whose fields all point into that one tree. The tabs and the pager are only stored; this
 * class does not connect them.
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

import com.google.android.material.tabs.TabLayout;
import com.norralor.loulanreader.R;

public final class ActivityBookListBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private; bind is the only caller and passes the views in the same order it
   * looks them up.
   */
  private ActivityBookListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivCreate, @NonNull ImageView ivEdit,
      @NonNull ImageView ivHome, @NonNull ImageView ivLeft, @NonNull View line,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivCreate = ivCreate;
    this.ivEdit = ivEdit;
    this.ivHome = ivHome;
    this.ivLeft = ivLeft;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is kept off. addView below attaches only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "ivCreate";
      ImageView ivCreate = rootView.findViewById(R.id.ivCreate);
      if (ivCreate == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.ivEdit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivHome";
      ImageView ivHome = rootView.findViewById(R.id.ivHome);
      if (ivHome == null) {
        break missingId;
      }

      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // tabLayout and viewPager are looked up independently. Any linking between the tabs and the
      // pages happens wherever this binding is used, not here.
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // viewPager is checked last, so its absence is reported only when all eight earlier ids were
      // found.
      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a FrameLayout throws ClassCastException even
      // though every child was found.
      return new ActivityBookListBinding((FrameLayout) rootView, clTitleBar, ivCreate, ivEdit,
          ivHome, ivLeft, line, tabLayout, tvTitle, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
