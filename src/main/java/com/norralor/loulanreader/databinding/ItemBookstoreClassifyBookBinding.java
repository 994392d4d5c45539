/*
 * Binds the item_bookstore_classify_book layout, a ConstraintLayout root with twelve required
 * children: a CardView, a nested ConstraintLayout, an ImageView, a RecyclerView, a plain View and
 * seven TextViews. inflate creates the view tree and optionally attaches it; bind then finds each
 * child by id in a fixed order and passes them all to the private constructor, so a holder either
 * has every reference or is never built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookstoreClassifyBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clBigPost;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookClassify;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which ensures none of these
   * twelve arguments is null.
   */
  private ItemBookstoreClassifyBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clBigPost,
      @NonNull ImageView ivBookCover, @NonNull RecyclerView rvList, @NonNull View space,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookClassify, @NonNull TextView tvBookName,
      @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBigPost = clBigPost;
    this.ivBookCover = ivBookCover;
    this.rvList = rvList;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvBookClassify = tvBookClassify;
    this.tvBookName = tvBookName;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreClassifyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreClassifyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; a non-null parent still supplies layout params for the
    // root, and the optional addView below is what actually attaches it.
    View root = inflater.inflate(R.layout.item_bookstore_classify_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreClassifyBookBinding bind(@NonNull View rootView) {
    String missingId;
    // Twelve lookups follow, each resetting missingId first; the order here is the order ids are
    // checked, so moving a block changes which name is reported when more than one is absent.
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "clBigPost";
      // findViewById descends into nested containers such as this one, so children found later may
      // sit at any depth under rootView.
      ConstraintLayout clBigPost = rootView.findViewById(R.id.clBigPost);
      if (clBigPost == null) {
        break missingId;
      }

      missingId = "ivBookCover";
      ImageView ivBookCover = rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "rvList";
      // Only the RecyclerView reference is taken here; this class sets no adapter or layout
      // manager on it.
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      missingId = "space";
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvBookClassify";
      TextView tvBookClassify = rootView.findViewById(R.id.tvBookClassify);
      if (tvBookClassify == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView tvSize = rootView.findViewById(R.id.tvSize);
      if (tvSize == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views are present at this point; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemBookstoreClassifyBookBinding((ConstraintLayout) rootView, cardView, clBigPost,
          ivBookCover, rvList, space, tvAuthor, tvBookClassify, tvBookName, tvDesc, tvMore, tvSize,
          tvTitle);
    }
    // For example, if only tvMore and tvSize were absent, tvMore is checked first, so the message
    // ends in tvMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
