/*
 * Binds the item_books layout: a ConstraintLayout root with the ImageView ivTxt and the TextViews
 * tvBookName and tvDesc. Inflation and binding are split, so a view inflated elsewhere can be
 * wrapped through bind alone, and each child reference is fixed at construction.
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

public final class ItemBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDesc;

  private ItemBooksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTxt,
      @NonNull TextView tvBookName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivTxt = ivTxt;
    this.tvBookName = tvBookName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_books, parent, false);
    // Attaching happens only after inflation, and the same root is then passed to bind whether or
    // not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksBinding bind(@NonNull View rootView) {
    String missingId;
    // findViewById searches rootView and its descendants; a null result for any of the three ids
    // leaves the block early with missingId still naming that id.
    missingId: {
      missingId = "ivTxt";
      ImageView ivTxt = rootView.findViewById(R.id.ivTxt);
      if (ivTxt == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemBooksBinding((ConstraintLayout) rootView, ivTxt, tvBookName, tvDesc);
    }
    // Reached only through a break, so the message always names exactly one absent id, such as
    // tvDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
