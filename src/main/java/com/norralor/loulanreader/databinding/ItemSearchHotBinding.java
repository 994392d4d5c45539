/*
 * Wraps the R.layout.item_search_hot layout: a ConstraintLayout root holding tvSeq and tvTitle.
 * Both inflate overloads end in bind. bind checks tvSeq, then tvTitle, and either returns a
 * binding with both set or throws a NullPointerException naming the missing ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeq;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchHotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSeq,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSeq = tvSeq;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the three-argument
    // overload suits list rows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, which keeps root pointing at
    // the item itself; bind needs that for its lookups and its cast.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one ends up in the exception.
    String missingId;
    missingId: {
      missingId = "tvSeq";
      TextView tvSeq = rootView.findViewById(R.id.tvSeq);
      if (tvSeq == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchHotBinding((ConstraintLayout) rootView, tvSeq, tvTitle);
    }
    // Only reachable by a break, so missingId is the ID whose lookup just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
