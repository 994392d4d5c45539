/*
 * Holds typed references to the fourteen child views of the item_post_detail_content layout and to
 * its ConstraintLayout root, so callers read fields instead of repeating findViewById lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id and stops at the first one that is absent. Only after all lookups succeed does it call the
 * private constructor, so no instance exists with a missing view. Every field is final and set
 * once, which ties each binding to the single view tree it was built from.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemPostDetailContentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the View return type declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bookLine;

  @NonNull
  public final View bookLineEnd;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvClassifyAndTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPostId;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTime;

  /**
   * This is the platform android.webkit.WebView, while the reply item binding declares a WebView
   * from another package, so code shared between the two cannot treat their webView fields as one
   * type.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ItemPostDetailContentBinding(@NonNull ConstraintLayout rootView, @NonNull View bookLine,
      @NonNull View bookLineEnd, @NonNull FrameLayout flWeb, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvBooks, @NonNull TextView tvAuthor, @NonNull TextView tvBookTitle,
      @NonNull TextView tvClassifyAndTime, @NonNull TextView tvLike, @NonNull TextView tvPostId,
      @NonNull TextView tvReadCount, @NonNull TextView tvTags, @NonNull TextView tvTime,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bookLine = bookLine;
    this.bookLineEnd = bookLineEnd;
    this.flWeb = flWeb;
    this.ivAvatar = ivAvatar;
    this.rvBooks = rvBooks;
    this.tvAuthor = tvAuthor;
    this.tvBookTitle = tvBookTitle;
    this.tvClassifyAndTime = tvClassifyAndTime;
    this.tvLike = tvLike;
    this.tvPostId = tvPostId;
    this.tvReadCount = tvReadCount;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, so those attributes from the XML are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Here parent only
    // supplies layout parameters. Attaching inside inflate would make it return parent instead of
    // the new root, and bind would then look up ids and cast on the wrong view.
    View root = inflater.inflate(R.layout.item_post_detail_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailContentBinding bind(@NonNull View rootView) {
    // missingId is overwritten before each lookup, so a break out of the labeled block names the
    // view just found absent. Lookups run in field order and the first failure wins: a layout
    // lacking both tvLike and tvTags reports tvLike.
    String missingId;
    missingId: {
      missingId = "bookLine";
      // findViewById searches rootView and all its descendants, so a view with a matching id at
      // any depth passes the check.
      View bookLine = rootView.findViewById(R.id.bookLine);
      if (bookLine == null) {
        break missingId;
      }

      missingId = "bookLineEnd";
      View bookLineEnd = rootView.findViewById(R.id.bookLineEnd);
      if (bookLineEnd == null) {
        break missingId;
      }

      missingId = "flWeb";
      FrameLayout flWeb = rootView.findViewById(R.id.flWeb);
      if (flWeb == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "rvBooks";
      RecyclerView rvBooks = rootView.findViewById(R.id.rvBooks);
      if (rvBooks == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvBookTitle";
      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        break missingId;
      }

      missingId = "tvClassifyAndTime";
      TextView tvClassifyAndTime = rootView.findViewById(R.id.tvClassifyAndTime);
      if (tvClassifyAndTime == null) {
        break missingId;
      }

      missingId = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      missingId = "tvPostId";
      TextView tvPostId = rootView.findViewById(R.id.tvPostId);
      if (tvPostId == null) {
        break missingId;
      }

      missingId = "tvReadCount";
      TextView tvReadCount = rootView.findViewById(R.id.tvReadCount);
      if (tvReadCount == null) {
        break missingId;
      }

      missingId = "tvTags";
      TextView tvTags = rootView.findViewById(R.id.tvTags);
      if (tvTags == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all ids were already found.
      return new ItemPostDetailContentBinding((ConstraintLayout) rootView, bookLine, bookLineEnd,
          flWeb, ivAvatar, rvBooks, tvAuthor, tvBookTitle, tvClassifyAndTime, tvLike, tvPostId,
          tvReadCount, tvTags, tvTime, webView);
    }
    // Reached only through a break. The message ends with the id name, for example "Missing
    // required view with ID: webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
