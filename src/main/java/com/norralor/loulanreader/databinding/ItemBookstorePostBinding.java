/*
 * Binds the item_bookstore_post layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds each of the eight child views by id and
 * packs them, with the LinearLayout root, into an immutable holder. Callers that inflated the tree
 * themselves can call bind directly. If bind cannot find a child, it throws a NullPointerException
 * naming that id, so a holder only exists when all eight children are present.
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
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.flowview.FlowView;

public final class ItemBookstorePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowView fvTag;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemBookstorePostBinding(@NonNull LinearLayout rootView, @NonNull FlowView fvTag,
      @NonNull ImageView ivBookCover, @NonNull View line, @NonNull TextView tvBookName,
      @NonNull TextView tvDesc, @NonNull TextView tvReadCount, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fvTag = fvTag;
    this.ivBookCover = ivBookCover;
    this.line = line;
    this.tvBookName = tvBookName;
    this.tvDesc = tvDesc;
    this.tvReadCount = tvReadCount;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstorePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout params are not applied, and the root comes back
    // detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstorePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built from it; attaching is done by
    // the separate addView step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookstore_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstorePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fvTag;
      // findViewById searches rootView and its descendants; a view of another type under this id
      // would fail the implicit cast with ClassCastException.
      FlowView fvTag = rootView.findViewById(id);
      if (fvTag == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tvReadCount;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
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

      // The cast needs the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBookstorePostBinding((LinearLayout) rootView, fvTag, ivBookCover, line,
          tvBookName, tvDesc, tvReadCount, tvSize, tvTitle);
    }
    // Example: if tvDesc is absent, id still holds R.id.tvDesc, its entry name is "tvDesc", and
    // the message reads "Missing required view with ID: tvDesc". When several views are absent,
    // only the first in the lookup order above is named.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
