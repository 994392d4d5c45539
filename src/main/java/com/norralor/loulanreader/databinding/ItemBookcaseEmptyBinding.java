/*
 * Binds the item_bookcase_empty layout to typed references: its LinearLayout root, the ImageView
 * ivEmpty and the TextView tvRank. Both inflate overloads end in bind, which looks each id up
 * once, so callers then read the final fields directly.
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

public final class ItemBookcaseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvRank;

  private ItemBookcaseEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookcaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookcaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies the
    // root's layout params; the addView below does the attaching instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookcase_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookcaseEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the id that failed.
    missingId: {
      missingId = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(R.id.ivEmpty);
      if (ivEmpty == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemBookcaseEmptyBinding((LinearLayout) rootView, ivEmpty, tvRank);
    }
    // For example, a layout without tvRank ends here with the message "Missing required view with
    // ID: tvRank".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
