/*
 * Binds the item_bookcase_horizontal layout: a ConstraintLayout root holding the CardView
 * cardView, the ImageViews ivBookCover and ivSelect, and the TextView tvBookName. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, then hand it to
 * bind, which resolves all four children or throws before any holder exists.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookcaseHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBookName;

  private ItemBookcaseHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivBookCover, @NonNull ImageView ivSelect,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBookCover = ivBookCover;
    this.ivSelect = ivSelect;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the layout_ attributes on the root element, since no
    // parent exists to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookcaseHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookcase_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookcaseHorizontalBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order and the first one returning null breaks out, so when several
    // ids are absent only the earliest, starting with cardView, is reported.
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "ivBookCover";
      ImageView ivBookCover = rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout; any other View type
      // throws ClassCastException here, after all four lookups have passed.
      return new ItemBookcaseHorizontalBinding((ConstraintLayout) rootView, cardView, ivBookCover,
          ivSelect, tvBookName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
