/*
 * Binds the item_bookstore_classify layout: a LinearLayout root holding the FlowView fvClassify
 * and a plain View with id space. bind resolves fvClassify before space, and the holder exists
 * only when both are present.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.flowview.FlowView;

public final class ItemBookstoreClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowView fvClassify;

  /**
   * Typed as View rather than a subclass, so no widget-specific methods are reachable through this
   * field.
   */
  @NonNull
  public final View space;

  private ItemBookstoreClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FlowView fvClassify, @NonNull View space) {
    this.rootView = rootView;
    this.fvClassify = fvClassify;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decoupled from inflation, so bind receives the same root regardless of
    // attachToParent.
    View root = inflater.inflate(R.layout.item_bookstore_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreClassifyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "fvClassify";
      FlowView fvClassify = rootView.findViewById(R.id.fvClassify);
      if (fvClassify == null) {
        break missingId;
      }

      missingId = "space";
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind was handed a view of another
      // root type, even though both children were found.
      return new ItemBookstoreClassifyBinding((LinearLayout) rootView, fvClassify, space);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
