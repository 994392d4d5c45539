/*
 * Binds the item_bookstore_tag layout to a holder with a ConstraintLayout root, the fvClassify
 * FlowView, the space view and two text views. inflate creates the tree from the layout and
 * returns whatever bind makes of its root. bind checks the four ids in order and throws at the
 * first one it cannot find. The holder's fields are set once in the private constructor and cannot
 * be replaced afterwards.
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
import com.norralor.loulanreader.widget.flowview.FlowView;

public final class ItemBookstoreTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowView fvClassify;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemBookstoreTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowView fvClassify, @NonNull View space, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fvClassify = fvClassify;
    this.space = space;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching the root; the optional addView below
    // attaches it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookstore_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fvClassify;
      FlowView fvClassify = rootView.findViewById(id);
      if (fvClassify == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBookstoreTagBinding((ConstraintLayout) rootView, fvClassify, space, tvMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    // For example, a tree that has fvClassify but lacks space exits the block with id set to
    // R.id.space, and the message names "space".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
