/*
 * Provides typed references into the fragment_bookstore layout, whose root is a LinearLayout
 * containing an ImageView, a second LinearLayout, a SmartRefreshLayout, a RecyclerView and two
 * TextViews. The inflate overloads inflate unattached, attach by hand on request, and call bind.
 * bind resolves the six children by ID in a fixed order and builds the holder only when all are
 * present, otherwise throwing a NullPointerException naming the first absent ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookstoreBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the dialog bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookstore;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvSearch;

  private FragmentBookstoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPersonal,
      @NonNull LinearLayout llTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBookstore, @NonNull TextView tvClassify, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivPersonal = ivPersonal;
    this.llTitleBar = llTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvBookstore = rvBookstore;
    this.tvClassify = tvClassify;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, letting bind search below it;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_bookstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookstoreBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // If both refreshLayout and tvSearch were absent, missingId would still hold "refreshLayout"
    // at the break, so that is the ID reported.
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

      // This cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new FragmentBookstoreBinding((LinearLayout) rootView, ivPersonal, llTitleBar,
          refreshLayout, rvBookstore, tvClassify, tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
