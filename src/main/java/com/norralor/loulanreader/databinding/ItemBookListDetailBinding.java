/*
 * Gives typed access to the item_book_list_detail layout: a nested ConstraintLayout, an ImageView,
 * two spacer views and five TextViews under a ConstraintLayout root. The inflate overloads build
 * the layout and pass its root to bind, which resolves the nine children in a fixed order. The
 * binding is returned only when all nine are found; otherwise bind throws with the resource name
 * of the first missing id.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookListDetailBinding implements ViewBinding {
  /**
   * Outer root of the layout, distinct from the nested clInfo container.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivBookCover;

  /**
   * space and space2 are both typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ItemBookListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView ivBookCover, @NonNull View space,
      @NonNull View space2, @NonNull TextView tvBookCount, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvDescTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivBookCover = ivBookCover;
    this.space = space;
    this.space2 = space2;
    this.tvBookCount = tvBookCount;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent is available to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_book_list_detail, parent, false);
    if (attachToParent) {
      // Adding the view is a separate step, and it throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // All nine lookups share one failure exit through this label; id holds the value that was last
    // tried when the block is left early.
    missingId: {
      id = R.id.clInfo;
      // findViewById checks rootView itself before its descendants, so the root would satisfy this
      // lookup if it carried the clInfo id.
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = rootView.findViewById(id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBookListDetailBinding((ConstraintLayout) rootView, clInfo, ivBookCover, space,
          space2, tvBookCount, tvDate, tvDesc, tvDescTitle, tvName);
    }
    // The numeric id is turned back into its name, for example tvDescTitle, for the exception
    // message.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
