/*
 * Binds the item_post_detail_reply layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. Inside the root sit a nested ConstraintLayout clContent, an flEmpty frame, an
 * avatar, a divider, an image RecyclerView, two text views and a WebView. inflate builds the tree
 * and passes the root to bind. bind resolves the eight children in field order, throws a
 * NullPointerException naming the first absent id, and otherwise constructs the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.tencent.smtt.sdk.WebView;

public final class ItemPostDetailReplyBinding implements ViewBinding {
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
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * The WebView class here comes from com.tencent.smtt.sdk, not android.webkit. Code that
   * configures it must use that package's API and cannot share a variable typed as the platform
   * WebView with the content item binding.
   */
  @NonNull
  public final WebView webView;

  private ItemPostDetailReplyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flEmpty,
      @NonNull ImageView ivAvatar, @NonNull View lineSpace, @NonNull RecyclerView rvImages,
      @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flEmpty = flEmpty;
    this.ivAvatar = ivAvatar;
    this.lineSpace = lineSpace;
    this.rvImages = rvImages;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView on parent does it
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_post_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailReplyBinding bind(@NonNull View rootView) {
    // missingId is reassigned before each of the eight lookups. A break therefore reports the
    // first absent view in field order, for example "clContent" ahead of "webView" when both are
    // missing.
    String missingId;
    missingId: {
      missingId = "clContent";
      // findViewById searches all descendants, so views nested inside clContent are found by the
      // later lookups without going through clContent.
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

      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(R.id.rvImages);
      if (rvImages == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "webView";
      // The lookup result is assigned to the imported WebView type, so the view declared under
      // this id must be an instance of that class for the assignment to succeed.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ItemPostDetailReplyBinding((FrameLayout) rootView, clContent, flEmpty, ivAvatar,
          lineSpace, rvImages, tvNickName, tvTime, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
