/*
 * Holds the ConstraintLayout root and the single TextView tvTab of the R.layout.item_tab layout.
 * inflate builds the tree and calls bind. bind throws a NullPointerException naming tvTab if that
 * view is absent, so a returned binding always has it set.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added afterwards, so root is the
    // item itself, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    String missingId;
    TextView tvTab = rootView.findViewById(R.id.tvTab);
    if (tvTab == null) {
      missingId = "tvTab";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTabBinding((ConstraintLayout) rootView, tvTab);
  }
}
