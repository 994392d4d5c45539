/*
 * Holds typed references for the R.layout.item_section_post layout: a LinearLayout root with
 * ivBookCover, a View named line, and TextViews tvDesc, tvReadCount and tvTitle. inflate creates
 * the view tree and forwards it to bind, which can also wrap an existing item view. bind looks up
 * the five IDs in order and throws a NullPointerException naming the first missing one, so every
 * field of a returned binding is set.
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

public final class ItemSectionPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  /**
   * Declared as View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSectionPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull View line, @NonNull TextView tvDesc, @NonNull TextView tvReadCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionPostBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the view is added afterwards, so bind receives
    // the item root rather than the parent. parent still shapes the layout params. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_section_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionPostBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one ends up in the exception.
    String missingId;
    missingId: {
      missingId = "ivBookCover";
      ImageView ivBookCover = rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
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

      // The LinearLayout cast runs only after all five lookups pass; any other root class throws
      // ClassCastException.
      return new ItemSectionPostBinding((LinearLayout) rootView, ivBookCover, line, tvDesc,
          tvReadCount, tvTitle);
    }
    // If both tvDesc and tvTitle are absent, the message names tvDesc, the earlier lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
