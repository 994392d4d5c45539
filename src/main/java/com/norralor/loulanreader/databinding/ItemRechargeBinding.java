/*
 * Binds the item_recharge layout, a ConstraintLayout root with three text views: amount, currency
 * and prestige. inflate builds the tree and hands its root to bind. bind looks up the three
 * children in that order, throws on the first absent id, and otherwise constructs the binding.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrestige;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency, @NonNull TextView tvPrestige) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvPrestige = tvPrestige;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root rather than parent. Attachment
    // follows through addView only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // missingId is reassigned before each lookup. A layout lacking tvCurrency and tvPrestige
    // therefore reports "tvCurrency", the first one checked.
    String missingId;
    missingId: {
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvCurrency";
      TextView tvCurrency = rootView.findViewById(R.id.tvCurrency);
      if (tvCurrency == null) {
        break missingId;
      }

      missingId = "tvPrestige";
      TextView tvPrestige = rootView.findViewById(R.id.tvPrestige);
      if (tvPrestige == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type,
      // even though all three lookups succeeded.
      return new ItemRechargeBinding((ConstraintLayout) rootView, tvAmount, tvCurrency, tvPrestige);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
