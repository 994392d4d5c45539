/*
 * Keeps typed references to the eleven child views of the item_book_detail_same_author_works
 * layout and to its root, so callers can reach them without looking them up again. Both inflate
 * overloads build the layout and pass its root to bind. Bind looks up every child by id, and only
 * a complete set of lookups reaches the private constructor, so every public field is non-null
 * once an instance exists. The root must be a ConstraintLayout, because bind casts it to that
 * type.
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

public final class ItemBookDetailSameAuthorWorksBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot as a ConstraintLayout so callers need no cast;
   * it is set once and cannot be replaced.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clBigPost;

  @NonNull
  public final ImageView ivBookCover;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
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
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null here.
   */
  private ItemBookDetailSameAuthorWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clBigPost,
      @NonNull ImageView ivBookCover, @NonNull View space, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookClassify, @NonNull TextView tvBookName, @NonNull TextView tvDesc,
      @NonNull TextView tvMore, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBigPost = clBigPost;
    this.ivBookCover = ivBookCover;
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
  public static ItemBookDetailSameAuthorWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout's
    // own layout_ attributes are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailSameAuthorWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's root rather than
    // the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_book_detail_same_author_works, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailSameAuthorWorksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; the block itself ends in a return, so only a break reaches the code after it.
    missingId: {
      id = R.id.cardView;
      // findViewById returns a generic type, so a view with this id but another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clBigPost;
      ConstraintLayout clBigPost = rootView.findViewById(id);
      if (clBigPost == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookClassify;
      TextView tvBookClassify = rootView.findViewById(id);
      if (tvBookClassify == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemBookDetailSameAuthorWorksBinding((ConstraintLayout) rootView, cardView,
          clBigPost, ivBookCover, space, tvAuthor, tvBookClassify, tvBookName, tvDesc, tvMore,
          tvSize, tvTitle);
    }
    // getResourceEntryName turns the numeric id back into its name, so a missing tvMore gives the
    // message "Missing required view with ID: tvMore".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
