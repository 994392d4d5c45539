/*
 * Binds the fragment_bookstore_page layout, a ConstraintLayout root holding a SmartRefreshLayout
 * and a RecyclerView, to a holder with fields for both. Inflation and direct binding meet in bind,
 * which finds the two children by ID and constructs the holder only when both exist.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookstorePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookstore;

  private FragmentBookstorePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBookstore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBookstore = rvBookstore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookstorePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookstorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookstore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookstorePageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // With refreshLayout absent the message ends in "refreshLayout" even if rvBookstore is also
    // absent, because the first break ends the block before the second lookup runs.
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvBookstore";
      RecyclerView rvBookstore = rootView.findViewById(R.id.rvBookstore);
      if (rvBookstore == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentBookstorePageBinding((ConstraintLayout) rootView, refreshLayout,
          rvBookstore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
