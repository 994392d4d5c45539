/*
 * Binds the item_bookstore_hot layout: a ConstraintLayout root with the ImageView ivMore, a plain
 * View line, the RecyclerView rvList and the TextView tvTitle. bind checks these four ids in that
 * order and builds the holder only when each is found, so every public field is non-null once an
 * instance exists.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookstoreHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as plain View, so a view of any type with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemBookstoreHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull View line, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.line = line;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from inflation and is not attached; the
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookstore_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreHotBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the single throw below instead of
    // repeating it four times.
    missingId: {
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBookstoreHotBinding((ConstraintLayout) rootView, ivMore, line, rvList,
          tvTitle);
    }
    // For example, a layout lacking both line and rvList reports line, since line is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
