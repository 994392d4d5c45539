/*
 * Wraps the views of the activity_rank layout in one object, so callers reach each child through a
 * typed final field instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up the eleven child IDs in a fixed order, casts each one to
 * its expected widget type and passes them all to the private constructor. If any ID cannot be
 * found, bind throws instead of returning a partly filled object, so every field of a returned
 * instance is non-null.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.flowview.FlowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final FlowView fvClassify;

  @NonNull
  public final FlowView fvOperate;

  @NonNull
  public final FlowView fvTime;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayoutCompat llSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCount;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * constructor stores the references without checks of its own.
   */
  private ActivityRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull FlowView fvClassify, @NonNull FlowView fvOperate, @NonNull FlowView fvTime,
      @NonNull ImageView ivMenu, @NonNull LinearLayoutCompat llSort,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRank,
      @NonNull Space space, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.fvClassify = fvClassify;
    this.fvOperate = fvOperate;
    this.fvTime = fvTime;
    this.ivMenu = ivMenu;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.space = space;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent from which to build layout params
    // for the root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachment lets the inflater build layout params
    // from the parent yet still return the layout root itself rather than the parent. Attaching by
    // hand afterwards keeps that return value as the root that bind expects. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // The labelled block is left only by break, so reaching the throw below means one lookup
    // returned null. Each name is set before its lookup, so it names the view that failed. A view
    // found under an ID but of another class fails its cast with a ClassCastException instead.
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "clContent";
      CoordinatorLayout clContent = (CoordinatorLayout) rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "fvClassify";
      FlowView fvClassify = (FlowView) rootView.findViewById(R.id.fvClassify);
      if (fvClassify == null) {
        break missingId;
      }

      missingId = "fvOperate";
      FlowView fvOperate = (FlowView) rootView.findViewById(R.id.fvOperate);
      if (fvOperate == null) {
        break missingId;
      }

      missingId = "fvTime";
      FlowView fvTime = (FlowView) rootView.findViewById(R.id.fvTime);
      if (fvTime == null) {
        break missingId;
      }

      missingId = "ivMenu";
      ImageView ivMenu = (ImageView) rootView.findViewById(R.id.ivMenu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "llSort";
      LinearLayoutCompat llSort = (LinearLayoutCompat) rootView.findViewById(R.id.llSort);
      if (llSort == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvRank";
      RecyclerView rvRank = (RecyclerView) rootView.findViewById(R.id.rvRank);
      if (rvRank == null) {
        break missingId;
      }

      missingId = "space";
      Space space = (Space) rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a CoordinatorLayout; any other root type
      // throws ClassCastException here, after all the children were found.
      return new ActivityRankBinding((CoordinatorLayout) rootView, appBarLayout, clContent,
          fvClassify, fvOperate, fvTime, ivMenu, llSort, refreshLayout, rvRank, space, tvCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
