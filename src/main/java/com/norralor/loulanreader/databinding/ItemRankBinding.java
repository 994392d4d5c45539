/*
 * Binds the item_rank layout: a ConstraintLayout root with a BookCoverView cover and five text
 * views for adding to the bookcase, author, description, read and title. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves the six children in field order and
 * throws a NullPointerException naming the first absent one. When all are present it constructs
 * the binding.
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
import com.norralor.loulanreader.widget.BookCoverView;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BookCoverView is the app's own widget class from its widget package, so the layout must
   * declare that class under this id, not a plain ImageView.
   */
  @NonNull
  public final BookCoverView ivBookCover;

  @NonNull
  public final TextView tvAddBookcase;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private ItemRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookCoverView ivBookCover, @NonNull TextView tvAddBookcase,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvRead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvAddBookcase = tvAddBookcase;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root. Any attachment happens
    // afterwards through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Lookups run in field order with the id name stored first, so a layout missing tvDesc and
    // tvRead reports "tvDesc".
    String missingId;
    missingId: {
      missingId = "ivBookCover";
      // The result is assigned to a BookCoverView variable, so a view under this id must be of
      // that class for the assignment to succeed.
      BookCoverView ivBookCover = rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "tvAddBookcase";
      TextView tvAddBookcase = rootView.findViewById(R.id.tvAddBookcase);
      if (tvAddBookcase == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvRead";
      TextView tvRead = rootView.findViewById(R.id.tvRead);
      if (tvRead == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new ItemRankBinding((ConstraintLayout) rootView, ivBookCover, tvAddBookcase,
          tvAuthor, tvDesc, tvRead, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
