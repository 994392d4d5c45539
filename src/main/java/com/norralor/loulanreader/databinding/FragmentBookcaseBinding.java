/*
 * Collects typed references into the fragment_bookcase layout: a ConstraintLayout root holding a
 * nested ConstraintLayout, an ImageView, two plain View lines, a TabLayout from the app's own
 * widget package, six TextViews and a ViewPager2. The short inflate passes a null parent and false
 * to the long form, which inflates unattached, optionally attaches, and calls bind. bind resolves
 * the twelve children in declaration order, and construction only happens after every lookup has
 * returned a non-null view. Otherwise a NullPointerException carrying the first absent ID is
 * thrown and no holder is created.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.tablayout.TabLayout;

public final class FragmentBookcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMangeTitleBar;

  @NonNull
  public final ImageView ivBookcase;

  /**
   * Typed only as View, so the layout may use any view class under the ID line1 without a cast
   * failure; line2 is handled the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBookcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMangeTitleBar, @NonNull ImageView ivBookcase, @NonNull View line1,
      @NonNull View line2, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvImport, @NonNull TextView tvManage, @NonNull TextView tvRank,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMangeTitleBar = clMangeTitleBar;
    this.ivBookcase = ivBookcase;
    this.line1 = line1;
    this.line2 = line2;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
    this.tvManage = tvManage;
    this.tvRank = tvRank;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root; when attachToParent is true, parent must
    // not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_bookcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcaseBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // The order of lookups decides the reported ID: if tabLayout and viewPager were both absent,
    // the break after tabLayout fires first and the message ends with "tabLayout".
    missingId: {
      missingId = "clMangeTitleBar";
      ConstraintLayout clMangeTitleBar = rootView.findViewById(R.id.clMangeTitleBar);
      if (clMangeTitleBar == null) {
        break missingId;
      }

      missingId = "ivBookcase";
      ImageView ivBookcase = rootView.findViewById(R.id.ivBookcase);
      if (ivBookcase == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // TabLayout here is the app's own widget class, so the layout must declare that class or a
      // subclass under this ID, or the assignment throws ClassCastException.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvImport";
      TextView tvImport = rootView.findViewById(R.id.tvImport);
      if (tvImport == null) {
        break missingId;
      }

      missingId = "tvManage";
      TextView tvManage = rootView.findViewById(R.id.tvManage);
      if (tvManage == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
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

      // All twelve children are known non-null at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBookcaseBinding((ConstraintLayout) rootView, clMangeTitleBar, ivBookcase,
          line1, line2, tabLayout, tvCancel, tvImport, tvManage, tvRank, tvSearch, tvTitle,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
