/*
 * Holds typed references to the root ConstraintLayout and seven children of the item_book_list
 * layout: two ImageViews and five TextViews. Both inflate overloads build the layout and pass its
 * root to bind. Bind looks up the children one at a time, in a fixed order, and constructs the
 * binding only when every lookup succeeds. On the first failed lookup it throws an error naming
 * that id, so callers never hold a binding with a missing view.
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

public final class ItemBookListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemBookListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivSelect, @NonNull TextView tvBookCount, @NonNull TextView tvDesc,
      @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivSelect = ivSelect;
    this.tvBookCount = tvBookCount;
    this.tvDesc = tvDesc;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root itself; with true
    // it would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of these lookups decides which id is reported when several views are missing: if
    // both ivSelect and tvName are absent, only ivSelect is named.
    missingId: {
      id = R.id.ivBookCover;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment.
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = rootView.findViewById(id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of any other class throws ClassCastException.
      return new ItemBookListBinding((ConstraintLayout) rootView, ivBookCover, ivSelect,
          tvBookCount, tvDesc, tvHot, tvName, tvTitle);
    }
    // The entry name turns the numeric id into its resource name, for example tvHot, which ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
