/*
 * Holds typed references to the layout_reply layout's FrameLayout root and its fifteen required
 * children: an EditText, five ImageViews, two LinearLayouts, a RecyclerView, a Space, a plain View
 * with ID line and four TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the children one by one and either constructs the binding with every field set or
 * throws for the first absent ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class LayoutReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as plain View, so whatever view class carries the line ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutReplyBinding(@NonNull FrameLayout rootView, @NonNull EditText etReply,
      @NonNull ImageView icHome, @NonNull ImageView ivClose, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInput, @NonNull RecyclerView rvImages,
      @NonNull Space space, @NonNull TextView tvCommit, @NonNull TextView tvImage,
      @NonNull TextView tvReply, @NonNull TextView tvReplyTitle) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.icHome = icHome;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.line = line;
    this.llContent = llContent;
    this.llInput = llInput;
    this.rvImages = rvImages;
    this.space = space;
    this.tvCommit = tvCommit;
    this.tvImage = tvImage;
    this.tvReply = tvReply;
    this.tvReplyTitle = tvReplyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the FrameLayout root rather than parent.
    // When attachToParent is true, the root is added to parent explicitly, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every step sets id and missingId before calling findViewById and breaks out of this labeled
    // block on null, so the exception names the first missing view in declaration order. For
    // example, a tree lacking both rvImages and tvCommit throws "Missing required view with ID:
    // rvImages".
    missingId: {
      id = R.id.etReply;
      missingId = "etReply";
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.icHome;
      missingId = "icHome";
      ImageView icHome = rootView.findViewById(id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ivClose;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      missingId = "ivCollect";
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLike;
      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The lookup for line accepts any View subtype, so no class check applies to it beyond being
      // found.
      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llInput;
      missingId = "llInput";
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rvImages;
      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      // The Space is bound like any other child and must be present, even though a Space only
      // takes up room.
      id = R.id.space;
      missingId = "space";
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvImage;
      missingId = "tvImage";
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvReply;
      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      missingId = "tvReplyTitle";
      TextView tvReplyTitle = rootView.findViewById(id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutReplyBinding((FrameLayout) rootView, etReply, icHome, ivClose, ivCollect,
          ivLike, ivShare, line, llContent, llInput, rvImages, space, tvCommit, tvImage, tvReply,
          tvReplyTitle);
    }
    // missingId is always assigned before any break, so the message always carries a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
