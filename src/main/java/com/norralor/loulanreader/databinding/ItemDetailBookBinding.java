/*
 * Wraps the book-detail item layout so callers reach its container, two image views and seven text
 * views through typed final fields instead of repeated lookups. Either inflate overload loads
 * R.layout.item_detail_book and hands the new root to bind, which finds every child by ID and
 * builds the instance through the private constructor. bind can also be called on a view that was
 * inflated elsewhere. Instances share no state, and each field is fixed once bind succeeds.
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
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemDetailBookBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so callers attach or return this outer view
   * while the children stay reachable through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddBookList;

  @NonNull
  public final TextView tvAddBookcase;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvOnlineRead;

  private ItemDetailBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivDownload, @NonNull ImageView ivIcon,
      @NonNull TextView tvAddBookList, @NonNull TextView tvAddBookcase, @NonNull TextView tvDesc,
      @NonNull TextView tvDownload, @NonNull TextView tvFile, @NonNull TextView tvOnlineRead) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.tvAddBookList = tvAddBookList;
    this.tvAddBookcase = tvAddBookcase;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvFile = tvFile;
    this.tvOnlineRead = tvOnlineRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no container from which to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the view itself, so bind
    // always receives the layout's own root rather than the parent. When attachToParent is true
    // the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId already set to that
    // view's name, which skips the return. For example, if clBook and ivDownload are found but
    // ivIcon is absent, the third check breaks and the message ends in ivIcon.
    missingId: {
      missingId = "clBook";
      ConstraintLayout clBook = rootView.findViewById(R.id.clBook);
      if (clBook == null) {
        break missingId;
      }

      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.ivDownload);
      if (ivDownload == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvAddBookList";
      TextView tvAddBookList = rootView.findViewById(R.id.tvAddBookList);
      if (tvAddBookList == null) {
        break missingId;
      }

      missingId = "tvAddBookcase";
      TextView tvAddBookcase = rootView.findViewById(R.id.tvAddBookcase);
      if (tvAddBookcase == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(R.id.tvDownload);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvFile";
      TextView tvFile = rootView.findViewById(R.id.tvFile);
      if (tvFile == null) {
        break missingId;
      }

      missingId = "tvOnlineRead";
      TextView tvOnlineRead = rootView.findViewById(R.id.tvOnlineRead);
      if (tvOnlineRead == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new ItemDetailBookBinding((ConstraintLayout) rootView, clBook, ivDownload, ivIcon,
          tvAddBookList, tvAddBookcase, tvDesc, tvDownload, tvFile, tvOnlineRead);
    }
    // Reached only through a break, so missingId always names the first view whose findViewById
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
