/*
 * Holds typed references to the seven child views of the fragment_my_download layout, whose
 * top-level view is a ConstraintLayout. Both inflate methods inflate the layout and pass its top
 * view to bind. bind looks up each child by ID and throws NullPointerException naming the first
 * missing one. Otherwise it hands all the children to the private constructor, and the object
 * keeps them, non-null, in final fields.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNotLogin;

  /**
   * A SmartRefreshLayout from the com.scwang.smart.refresh.layout package. bind requires it just
   * like the platform views and casts the lookup result to this type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentMyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNotLogin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSelect, @NonNull RecyclerView rvList, @NonNull TextView tvDelete,
      @NonNull TextView tvLogin, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.llNotLogin = llNotLogin;
    this.refreshLayout = refreshLayout;
    this.rlSelect = rlSelect;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvLogin = tvLogin;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own ConstraintLayout. parent
    // only supplies layout parameters here, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID name.
    String missingId;
    missingId: {
      missingId = "llNotLogin";
      LinearLayout llNotLogin = rootView.findViewById(R.id.llNotLogin);
      if (llNotLogin == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rlSelect";
      RelativeLayout rlSelect = rootView.findViewById(R.id.rlSelect);
      if (rlSelect == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvSelectAll";
      TextView tvSelectAll = rootView.findViewById(R.id.tvSelectAll);
      if (tvSelectAll == null) {
        break missingId;
      }

      // All seven lookups succeeded. rootView is cast to ConstraintLayout last, so a top view of
      // another type throws ClassCastException here.
      return new FragmentMyDownloadBinding((ConstraintLayout) rootView, llNotLogin, refreshLayout,
          rlSelect, rvList, tvDelete, tvLogin, tvSelectAll);
    }
    // Example: a layout without rvList passes the checks through rlSelect and stops at rvList's
    // lookup. missingId is then "rvList", and the message reads "Missing required view with ID:
    // rvList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
