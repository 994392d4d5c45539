/*
 * Binds the item_book_detail_content layout, a ConstraintLayout root holding sixteen named
 * children, to typed public fields. The children are plain Views, a nested ConstraintLayout, a
 * FlowView, an ExpandableTextView, an ImageView, a LinearLayout and several TextViews. inflate
 * builds the tree without letting the inflater attach it, optionally adds it to the parent by
 * hand, and passes it to bind. bind looks the children up in alphabetical order of ID and
 * constructs the object only after all sixteen are found, so every field is non-null for the life
 * of the binding. A missing child aborts with a NullPointerException naming its field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.ExpandableTextView;
import com.norralor.loulanreader.widget.flowview.FlowView;

public final class ItemBookDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only generic View operations such as visibility or layout params are
   * available without a cast.
   */
  @NonNull
  public final View bookLine;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final View descLine;

  @NonNull
  public final FlowView fvTag;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final LinearLayout llChapters;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookReview;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvClassify;

  /**
   * Typed as the app's ExpandableTextView, so the lookup in bind fails with ClassCastException if
   * the layout puts a different view type under this ID.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvNewestChapter;

  @NonNull
  public final TextView tvSize;

  private ItemBookDetailContentBinding(@NonNull ConstraintLayout rootView, @NonNull View bookLine,
      @NonNull ConstraintLayout clInfo, @NonNull View descLine, @NonNull FlowView fvTag,
      @NonNull ImageView ivBookCover, @NonNull LinearLayout llChapters, @NonNull View space,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookReview,
      @NonNull TextView tvChapter, @NonNull TextView tvClassify, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvHits, @NonNull TextView tvNewestChapter, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.bookLine = bookLine;
    this.clInfo = clInfo;
    this.descLine = descLine;
    this.fvTag = fvTag;
    this.ivBookCover = ivBookCover;
    this.llChapters = llChapters;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookReview = tvBookReview;
    this.tvChapter = tvChapter;
    this.tvClassify = tvClassify;
    this.tvDesc = tvDesc;
    this.tvHits = tvHits;
    this.tvNewestChapter = tvNewestChapter;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always yields a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent with a null parent throws a
    // NullPointerException once addView is reached.
    View root = inflater.inflate(R.layout.item_book_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailContentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores a field name in missingId before its lookup, and the break on a null result
    // jumps past the return to the throw. The message therefore reports the first absent child in
    // lookup order; for example, a layout lacking both descLine and space reports descLine.
    missingId: {
      missingId = "bookLine";
      // No cast is applied because the field is a plain View, so any view type carrying this ID is
      // accepted.
      View bookLine = rootView.findViewById(R.id.bookLine);
      if (bookLine == null) {
        break missingId;
      }

      missingId = "clInfo";
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(R.id.clInfo);
      if (clInfo == null) {
        break missingId;
      }

      missingId = "descLine";
      View descLine = rootView.findViewById(R.id.descLine);
      if (descLine == null) {
        break missingId;
      }

      missingId = "fvTag";
      FlowView fvTag = (FlowView) rootView.findViewById(R.id.fvTag);
      if (fvTag == null) {
        break missingId;
      }

      missingId = "ivBookCover";
      ImageView ivBookCover = (ImageView) rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "llChapters";
      // The cast requires this ID to name a LinearLayout; a different container type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llChapters = (LinearLayout) rootView.findViewById(R.id.llChapters);
      if (llChapters == null) {
        break missingId;
      }

      missingId = "space";
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = (TextView) rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = (TextView) rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvBookReview";
      TextView tvBookReview = (TextView) rootView.findViewById(R.id.tvBookReview);
      if (tvBookReview == null) {
        break missingId;
      }

      missingId = "tvChapter";
      TextView tvChapter = (TextView) rootView.findViewById(R.id.tvChapter);
      if (tvChapter == null) {
        break missingId;
      }

      missingId = "tvClassify";
      TextView tvClassify = (TextView) rootView.findViewById(R.id.tvClassify);
      if (tvClassify == null) {
        break missingId;
      }

      missingId = "tvDesc";
      ExpandableTextView tvDesc = (ExpandableTextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvHits";
      TextView tvHits = (TextView) rootView.findViewById(R.id.tvHits);
      if (tvHits == null) {
        break missingId;
      }

      missingId = "tvNewestChapter";
      TextView tvNewestChapter = (TextView) rootView.findViewById(R.id.tvNewestChapter);
      if (tvNewestChapter == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView tvSize = (TextView) rootView.findViewById(R.id.tvSize);
      if (tvSize == null) {
        break missingId;
      }

      // Arguments follow the field declaration order. Several share the TextView type, so swapping
      // two of them, such as tvAuthor and tvBookName, would still compile but bind the wrong
      // views.
      return new ItemBookDetailContentBinding((ConstraintLayout) rootView, bookLine, clInfo,
          descLine, fvTag, ivBookCover, llChapters, space, tvAuthor, tvBookName, tvBookReview,
          tvChapter, tvClassify, tvDesc, tvHits, tvNewestChapter, tvSize);
    }
    // Reached only through a break, so missingId always holds the name set just before the lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
