/*
 * Holds typed references into the fragment_book_list layout: a FrameLayout root, a CardView, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. inflate creates the hierarchy unattached,
 * adds it to the parent only when asked, and passes it to bind. bind finds the five children one
 * by one under the root and either constructs the holder with all of them or throws a
 * NullPointerException naming the first ID it could not resolve.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView clDelete;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  private FragmentBookListBinding(@NonNull FrameLayout rootView, @NonNull CardView clDelete,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBooks,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.refreshLayout = refreshLayout;
    this.rvBooks = rvBooks;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root so bind can search under it; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // findViewById searches the root and its descendants; a view of the wrong class under one of
    // these IDs fails at the assignment with ClassCastException rather than producing a null.
    missingId: {
      missingId = "clDelete";
      CardView clDelete = rootView.findViewById(R.id.clDelete);
      if (clDelete == null) {
        break missingId;
      }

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

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new FragmentBookListBinding((FrameLayout) rootView, clDelete, refreshLayout, rvBooks,
          tvCancel, tvCommit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
