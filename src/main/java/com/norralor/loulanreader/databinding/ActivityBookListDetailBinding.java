/*
 * Wraps the book list detail layout, rooted in a LinearLayout, in a holder with fourteen typed
 * child fields. The children include a card, a bottom bar, a title bar with back, delete and edit
 * images, three frame containers, a divider and a SmartRefreshLayout around a RecyclerView. There
 * are also two text views. Both inflate overloads funnel into bind, which looks up the ids in
 * alphabetical field order and throws at the first one missing. Callers therefore get either a
 * complete holder or an exception, never a partly filled one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookListDetailBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, which fixes both the getRoot return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat clBottom;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * This private constructor is reached only from bind, with arguments in the same order as the
   * lookups. Adding a view means adding it here, as a field, and as a lookup step.
   */
  private ActivityBookListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat clBottom,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flCollect,
      @NonNull FrameLayout flRecommend, @NonNull FrameLayout flShare, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull View line,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBooks,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBottom = clBottom;
    this.clTitleBar = clTitleBar;
    this.flCollect = flCollect;
    this.flRecommend = flRecommend;
    this.flShare = flShare;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.rvBooks = rvBooks;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView below attaches when
    // requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "clBottom";
      LinearLayoutCompat clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      // The lookup covers the whole tree under rootView. If an id appears more than once,
      // findViewById returns the first match in its depth-first traversal.
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "flCollect";
      FrameLayout flCollect = rootView.findViewById(R.id.flCollect);
      if (flCollect == null) {
        break missingId;
      }

      missingId = "flRecommend";
      FrameLayout flRecommend = rootView.findViewById(R.id.flRecommend);
      if (flRecommend == null) {
        break missingId;
      }

      missingId = "flShare";
      FrameLayout flShare = rootView.findViewById(R.id.flShare);
      if (flShare == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.ivEdit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // The SmartRefreshLayout is only found and stored; this class sets no refresh listeners or
      // state on it.
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvBooks";
      RecyclerView rvBooks = rootView.findViewById(R.id.rvBooks);
      if (rvBooks == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tvRecommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups succeeded. The root is still cast unchecked, so a
      // non-LinearLayout root throws ClassCastException.
      return new ActivityBookListDetailBinding((LinearLayout) rootView, cardView, clBottom,
          clTitleBar, flCollect, flRecommend, flShare, ivBack, ivDelete, ivEdit, line, refreshLayout,
          rvBooks, tvRecommend, tvTitle);
    }
    // Only the first gap is ever reported. If both ivBack and tvTitle are missing, the message
    // names ivBack, because it is checked earlier and the break skips every later lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
