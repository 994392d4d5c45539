/*
 * Binds the item_post_detail_recommend layout: a ConstraintLayout root holding two plain View
 * dividers, a RecyclerView and a title TextView. Either inflate overload builds the tree and hands
 * its root to bind. bind resolves line, lineSpace, rvRecommend and tvTitle in that order and
 * throws on the first absent id. Only then does it construct the binding.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemPostDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemPostDetailRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineSpace, @NonNull RecyclerView rvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.lineSpace = lineSpace;
    this.rvRecommend = rvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at inflation so that the call returns the item root and not parent.
    // Attachment, if requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailRecommendBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id name here, so a layout missing both line and tvTitle reports
    // "line", the earlier of the two.
    String missingId;
    missingId: {
      missingId = "line";
      // line and lineSpace are typed as plain View, so any view class carrying those ids satisfies
      // the check.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lineSpace";
      View lineSpace = rootView.findViewById(R.id.lineSpace);
      if (lineSpace == null) {
        break missingId;
      }

      missingId = "rvRecommend";
      RecyclerView rvRecommend = rootView.findViewById(R.id.rvRecommend);
      if (rvRecommend == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child lookup succeeded.
      return new ItemPostDetailRecommendBinding((ConstraintLayout) rootView, line, lineSpace,
          rvRecommend, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
