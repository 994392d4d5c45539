/*
 * Binds the book detail layout to a holder with typed fields: a card, a bottom LinearLayoutCompat,
 * a RecyclerView and three text views. Callers either inflate through one of the two inflate
 * overloads or pass an existing root to bind. Both paths converge on bind, which resolves the six
 * ids in order and throws on the first one absent. Nothing here configures the views; the holder
 * only stores them.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat clBottom;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvAddBookcase;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRead;

  /**
   * The constructor is private and is called only from bind, so the NonNull fields are guaranteed
   * by the null checks there.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat clBottom,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvAddBookcase,
      @NonNull TextView tvDownload, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBottom = clBottom;
    this.rvDetail = rvDetail;
    this.tvAddBookcase = tvAddBookcase;
    this.tvDownload = tvDownload;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while the inflater is told not to attach.
    // Attaching is left to addView below, which requires a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "clBottom";
      LinearLayoutCompat clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "rvDetail";
      // Only the lookup happens here. This class sets no adapter or layout manager on rvDetail.
      RecyclerView rvDetail = rootView.findViewById(R.id.rvDetail);
      if (rvDetail == null) {
        break missingId;
      }

      missingId = "tvAddBookcase";
      TextView tvAddBookcase = rootView.findViewById(R.id.tvAddBookcase);
      if (tvAddBookcase == null) {
        break missingId;
      }

      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(R.id.tvDownload);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvRead";
      TextView tvRead = rootView.findViewById(R.id.tvRead);
      if (tvRead == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The root is cast to ConstraintLayout
      // unchecked, so a differently typed root throws ClassCastException.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, cardView, clBottom,
          rvDetail, tvAddBookcase, tvDownload, tvRead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
