/*
 * Collects the views of the activity_recharge layout, which has a CoordinatorLayout root, into
 * typed fields. One of them, titleBar, holds a nested LayoutTitleBarBinding rather than a raw
 * view. inflate builds the tree and passes it to bind, which looks up rvAmount, then the title
 * bar, then six more views in order, stopping with a NullPointerException at the first missing ID.
 * The nested binding is made from the included view as soon as it is found, so it exists before
 * the remaining lookups run.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvAmount;

  /**
   * Wraps the view found under R.id.titleBar; the children of that view are reached through the
   * nested binding rather than through fields on this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvPayByAli;

  @NonNull
  public final TextView tvPayByWeChat;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  private ActivityRechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvAmount, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ImageView tvBackground, @NonNull TextView tvPayByAli,
      @NonNull TextView tvPayByWeChat, @NonNull TextView tvRecharge, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.rvAmount = rvAmount;
    this.titleBar = titleBar;
    this.tvBackground = tvBackground;
    this.tvPayByAli = tvPayByAli;
    this.tvPayByWeChat = tvPayByWeChat;
    this.tvRecharge = tvRecharge;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately so that the
    // returned view is the inflated root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "rvAmount";
      RecyclerView rvAmount = (RecyclerView) rootView.findViewById(R.id.rvAmount);
      if (rvAmount == null) {
        break missingId;
      }

      missingId = "titleBar";
      // Looked up as a plain View because it is handed to LayoutTitleBarBinding.bind, which
      // produces the typed wrapper. An exception from that nested bind propagates out of this
      // method before the later views are checked.
      View titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      missingId = "tvBackground";
      ImageView tvBackground = (ImageView) rootView.findViewById(R.id.tvBackground);
      if (tvBackground == null) {
        break missingId;
      }

      missingId = "tvPayByAli";
      TextView tvPayByAli = (TextView) rootView.findViewById(R.id.tvPayByAli);
      if (tvPayByAli == null) {
        break missingId;
      }

      missingId = "tvPayByWeChat";
      TextView tvPayByWeChat = (TextView) rootView.findViewById(R.id.tvPayByWeChat);
      if (tvPayByWeChat == null) {
        break missingId;
      }

      missingId = "tvRecharge";
      TextView tvRecharge = (TextView) rootView.findViewById(R.id.tvRecharge);
      if (tvRecharge == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTipsTitle";
      TextView tvTipsTitle = (TextView) rootView.findViewById(R.id.tvTipsTitle);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityRechargeBinding((CoordinatorLayout) rootView, rvAmount, binding_titleBar,
          tvBackground, tvPayByAli, tvPayByWeChat, tvRecharge, tvTips, tvTipsTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
