/*
 * Inflates or wraps the reply list item layout, holding typed references to its FrameLayout root
 * and nine child views. inflate builds the tree from R.layout.item_reply and hands it to bind.
 * Callers that already have an inflated item view can call bind directly. bind looks up every
 * child by ID in a fixed order and stops with a NullPointerException at the first one it cannot
 * find, so a returned binding never holds a null field.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.tencent.smtt.sdk.WebView;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the imported com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so the
   * view with ID webView in the layout must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ItemReplyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout flEmpty, @NonNull ImageView ivAvatar, @NonNull View lineSpace,
      @NonNull TextView tvLike, @NonNull TextView tvNickName, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flEmpty = flEmpty;
    this.ivAvatar = ivAvatar;
    this.lineSpace = lineSpace;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build layout params from, so
   * the three-argument form suits list rows better.
   */
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards, so bind
    // receives the item's own root instead of the parent. Passing parent still lets the inflater
    // build matching layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one ends up in the exception.
    String missingId;
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "flEmpty";
      FrameLayout flEmpty = rootView.findViewById(R.id.flEmpty);
      if (flEmpty == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "lineSpace";
      View lineSpace = rootView.findViewById(R.id.lineSpace);
      if (lineSpace == null) {
        break missingId;
      }

      missingId = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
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

      // The cast runs only after every lookup succeeds; a layout root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-ID error.
      return new ItemReplyBinding((FrameLayout) rootView, clContent, flEmpty, ivAvatar, lineSpace,
          tvLike, tvNickName, tvReply, tvTime, webView);
    }
    // Reached only through a break. If both tvLike and webView are absent, the message ends in
    // "tvLike", the earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
