/*
 * Binds the item_book_detail_reply_title layout, a ConstraintLayout root with two plain Views and
 * two TextViews, to typed fields. Its child IDs line, lineSpace, tvReply and tvTitle are the same
 * IDs the reply item binding looks up. bind resolves them in that order before constructing. A
 * missing child raises a NullPointerException naming it.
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

public final class ItemBookDetailReplyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTitle;

  private ItemBookDetailReplyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineSpace, @NonNull TextView tvReply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.lineSpace = lineSpace;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailReplyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root is what bind receives. A requested
    // attach then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_book_detail_reply_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailReplyTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId before each lookup means a break reports exactly the child whose lookup
    // returned null; for example, a tree with line but without lineSpace reports lineSpace.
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

      missingId = "tvReply";
      TextView tvReply = (TextView) rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type,
      // even when all four children were found.
      return new ItemBookDetailReplyTitleBinding((ConstraintLayout) rootView, line, lineSpace,
          tvReply, tvTitle);
    }
    // Only reached through a break, so missingId is one of the four names set above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
