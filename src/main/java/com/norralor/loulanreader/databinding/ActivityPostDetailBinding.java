/*
 * Wraps an inflated activity_post_detail layout, rooted at a LinearLayout, and exposes three
 * required children: a ReplyLayout, a SmartRefreshLayout and a RecyclerView. inflate builds the
 * tree and defers to bind, which fails with a NullPointerException naming the first ID it cannot
 * find.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.ReplyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ReplyLayout, so the view at this ID must be that class or a subclass for the
   * assignment in bind to succeed; otherwise a ClassCastException is thrown there.
   */
  @NonNull
  public final ReplyLayout clBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  private ActivityPostDetailBinding(@NonNull LinearLayout rootView, @NonNull ReplyLayout clBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root for bind. Attaching
    // happens afterwards only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "clBottom";
      ReplyLayout clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvDetail";
      RecyclerView rvDetail = rootView.findViewById(R.id.rvDetail);
      if (rvDetail == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ActivityPostDetailBinding((LinearLayout) rootView, clBottom, refreshLayout,
          rvDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
