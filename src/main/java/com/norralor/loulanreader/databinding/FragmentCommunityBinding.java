/*
 * Holds typed references to the fragment_community layout: a RelativeLayout root plus an
 * ImageView, a LinearLayout, a RecyclerView and two TextViews. Each inflate overload creates the
 * tree and passes it to bind. bind looks up all five children by ID and constructs the binding
 * only when none is missing, so a returned instance never holds a null field.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvSearch;

  private FragmentCommunityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPersonal,
      @NonNull LinearLayout llTitleBar, @NonNull RecyclerView rvList, @NonNull TextView tvClassify,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivPersonal = ivPersonal;
    this.llTitleBar = llTitleBar;
    this.rvList = rvList;
    this.tvClassify = tvClassify;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which is what bind
    // expects. The parent, when given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivPersonal";
      ImageView ivPersonal = rootView.findViewById(R.id.ivPersonal);
      if (ivPersonal == null) {
        break missingId;
      }

      missingId = "llTitleBar";
      LinearLayout llTitleBar = rootView.findViewById(R.id.llTitleBar);
      if (llTitleBar == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvClassify";
      TextView tvClassify = rootView.findViewById(R.id.tvClassify);
      if (tvClassify == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Calling bind on a differently typed view throws
      // ClassCastException here, after all five lookups have succeeded.
      return new FragmentCommunityBinding((RelativeLayout) rootView, ivPersonal, llTitleBar, rvList,
          tvClassify, tvSearch);
    }
    // Reached only through a break, with missingId naming the first absent child; for example, it
    // holds "rvList" when rvList is missing, whatever tvClassify or tvSearch hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
