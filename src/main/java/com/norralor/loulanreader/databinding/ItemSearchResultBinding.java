/*
 * Binds the R.layout.item_search_result layout, whose root is a LinearLayout, to five child
 * fields. These are the image ivImage, the plain View line, and the TextViews tvDescAndTime,
 * tvReadCount and tvTitle. Either inflate overload builds the tree and hands it to bind, and
 * callers holding an already inflated item can call bind themselves. bind searches for the IDs in
 * declaration order and stops at the first one that is absent.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDescAndTime;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull View line, @NonNull TextView tvDescAndTime, @NonNull TextView tvReadCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.line = line;
    this.tvDescAndTime = tvDescAndTime;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item view itself. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one ends up in the exception.
    String missingId;
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvDescAndTime";
      TextView tvDescAndTime = rootView.findViewById(R.id.tvDescAndTime);
      if (tvDescAndTime == null) {
        break missingId;
      }

      missingId = "tvReadCount";
      TextView tvReadCount = rootView.findViewById(R.id.tvReadCount);
      if (tvReadCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the LinearLayout cast then assumes the class
      // of the layout root.
      return new ItemSearchResultBinding((LinearLayout) rootView, ivImage, line, tvDescAndTime,
          tvReadCount, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
