/*
 * Binds the item_post_detail_reply_title layout, a ConstraintLayout root with two plain View
 * dividers and a title TextView. inflate creates the tree and passes its root to bind. bind checks
 * line, lineSpace and tvTitle in that order before constructing the binding, and throws on the
 * first id that is absent.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemPostDetailReplyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final TextView tvTitle;

  private ItemPostDetailReplyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineSpace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.lineSpace = lineSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailReplyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the item root that bind expects. A true
    // attachToParent then calls addView on parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.item_post_detail_reply_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailReplyTitleBinding bind(@NonNull View rootView) {
    // The id name is recorded before each lookup, so the exception message always names the first
    // view found missing. For example, a layout without lineSpace reports "lineSpace" even if
    // tvTitle is also absent.
    String missingId;
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lineSpace";
      View lineSpace = rootView.findViewById(R.id.lineSpace);
      if (lineSpace == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException follows if the root of item_reply_title is not a ConstraintLayout.
      return new ItemPostDetailReplyTitleBinding((ConstraintLayout) rootView, line, lineSpace,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
