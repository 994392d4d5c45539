/*
 * Wraps the R.layout.item_sign_task layout: a ConstraintLayout root with the image views ivGold
 * and ivIcon and the text views tvComplete, tvDesc, tvReword and tvTitle. inflate builds the tree
 * and passes it to bind, which callers can also use on an already inflated item. bind checks the
 * six IDs in a fixed order and breaks out of the labeled block at the first null lookup, so a
 * returned binding never holds a null field.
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

public final class ItemSignTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReword;

  @NonNull
  public final TextView tvTitle;

  private ItemSignTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivIcon, @NonNull TextView tvComplete, @NonNull TextView tvDesc,
      @NonNull TextView tvReword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivIcon = ivIcon;
    this.tvComplete = tvComplete;
    this.tvDesc = tvDesc;
    this.tvReword = tvReword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout params. Attaching happens through addView, so the
    // returned root stays the item, and addView throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_sign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one ends up in the exception.
    String missingId;
    missingId: {
      missingId = "ivGold";
      ImageView ivGold = rootView.findViewById(R.id.ivGold);
      if (ivGold == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvReword";
      TextView tvReword = rootView.findViewById(R.id.tvReword);
      if (tvReword == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all six lookups pass; a different root class throws
      // ClassCastException.
      return new ItemSignTaskBinding((ConstraintLayout) rootView, ivGold, ivIcon, tvComplete,
          tvDesc, tvReword, tvTitle);
    }
    // With only tvReword missing, the first four lookups pass and the message ends in "tvReword".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
