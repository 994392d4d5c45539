/*
 * Gives typed access to the fragment_bookcase_page layout: a ConstraintLayout root with a
 * LinearLayout, a SmartRefreshLayout, a RelativeLayout, a RecyclerView and three TextViews. Either
 * inflate overload produces the hierarchy and forwards it to bind, and bind may also be used
 * directly on a root created elsewhere. bind looks up the seven children once each, so the fields
 * set by the private constructor never change and are non-null once an instance exists.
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

public final class FragmentBookcasePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNotLogin;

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

  private FragmentBookcasePageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBookcasePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, which keeps the return value the inflated root
    // instead of the parent; the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookcase_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcasePageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // The labelled block lets every failed lookup jump to the shared throw; reaching the return
    // means all seven views were found.
    missingId: {
      missingId = "llNotLogin";
      LinearLayout llNotLogin = rootView.findViewById(R.id.llNotLogin);
      if (llNotLogin == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Each lookup searches the whole tree under the root and takes the view that findViewById
      // returns for the ID.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all child
      // lookups have succeeded.
      return new FragmentBookcasePageBinding((ConstraintLayout) rootView, llNotLogin, refreshLayout,
          rlSelect, rvList, tvDelete, tvLogin, tvSelectAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
