/*
 * Holds typed references to the views of the fragment_section layout, whose top-level view is a
 * LinearLayout. The inflate methods produce the layout's top view and pass it to bind, which finds
 * the seven child views by ID. If all are found, bind passes them to the private constructor;
 * otherwise it throws NullPointerException with the first missing ID. The resulting object only
 * stores the references in final fields.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SmartRefreshLayout. Its lookup result is cast to that class, so a different view type
   * under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSort;

  private FragmentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClassify,
      @NonNull TextView tvHot, @NonNull TextView tvPublish, @NonNull TextView tvRecommend,
      @NonNull TextView tvReply, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvClassify = rvClassify;
    this.tvHot = tvHot;
    this.tvPublish = tvPublish;
    this.tvRecommend = tvRecommend;
    this.tvReply = tvReply;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own LinearLayout. parent,
    // if given, supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID name.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvClassify";
      RecyclerView rvClassify = rootView.findViewById(R.id.rvClassify);
      if (rvClassify == null) {
        break missingId;
      }

      missingId = "tvHot";
      TextView tvHot = rootView.findViewById(R.id.tvHot);
      if (tvHot == null) {
        break missingId;
      }

      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(R.id.tvPublish);
      if (tvPublish == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tvRecommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      // Every lookup returned a view. The root is cast to LinearLayout last.
      return new FragmentSectionBinding((LinearLayout) rootView, refreshLayout, rvClassify, tvHot,
          tvPublish, tvRecommend, tvReply, tvSort);
    }
    // Example: with tvRecommend absent, the lookups run through tvPublish and missingId ends as
    // "tvRecommend". tvReply and tvSort are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
