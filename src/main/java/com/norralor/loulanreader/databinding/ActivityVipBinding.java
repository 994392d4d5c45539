/*
 * Binds the VIP screen layout to typed fields. inflate builds the view tree from activity_vip and
 * hands its root to bind, which looks up twenty-two child views by ID in a fixed order and stores
 * them with the root in one holder whose fields cannot be reassigned. A caller uses inflate to
 * build a new tree, or bind when it already holds one, and getRoot gives back the top
 * ConstraintLayout for display. If any looked-up view is absent, bind throws and makes no holder,
 * so every public field of a returned holder is non-null.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, typed as ConstraintLayout and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so a holder keeps referring to the
   * view objects found at bind time.
   */
  @NonNull
  public final ConstraintLayout clInterest;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Both RecyclerView fields are only held here; nothing in this class sets an adapter or layout
   * manager, so the caller must do that before they show items.
   */
  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvListeningNoAd;

  @NonNull
  public final TextView tvNorraLorVip;

  @NonNull
  public final TextView tvPayByAli;

  @NonNull
  public final TextView tvPayByWeChat;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvReadingNoAd;

  @NonNull
  public final TextView tvUserGold;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipArrow;

  @NonNull
  public final TextView tvVipGold;

  @NonNull
  public final TextView tvVipIdentity;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; the
   * parameters follow bind's lookup order.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInterest, @NonNull FrameLayout flVip,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvPermission,
      @NonNull RecyclerView rvVip, @NonNull TextView tvAmount, @NonNull TextView tvBuyVip,
      @NonNull TextView tvDesc, @NonNull TextView tvExpireDate, @NonNull TextView tvListeningNoAd,
      @NonNull TextView tvNorraLorVip, @NonNull TextView tvPayByAli, @NonNull TextView tvPayByWeChat,
      @NonNull TextView tvPermission, @NonNull TextView tvReadingNoAd,
      @NonNull TextView tvUserGold, @NonNull TextView tvUserName, @NonNull TextView tvVip,
      @NonNull TextView tvVipArrow, @NonNull TextView tvVipGold, @NonNull TextView tvVipIdentity,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.clInterest = clInterest;
    this.flVip = flVip;
    this.ivBackground = ivBackground;
    this.rvPermission = rvPermission;
    this.rvVip = rvVip;
    this.tvAmount = tvAmount;
    this.tvBuyVip = tvBuyVip;
    this.tvDesc = tvDesc;
    this.tvExpireDate = tvExpireDate;
    this.tvListeningNoAd = tvListeningNoAd;
    this.tvNorraLorVip = tvNorraLorVip;
    this.tvPayByAli = tvPayByAli;
    this.tvPayByWeChat = tvPayByWeChat;
    this.tvPermission = tvPermission;
    this.tvReadingNoAd = tvReadingNoAd;
    this.tvUserGold = tvUserGold;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvVipArrow = tvVipArrow;
    this.tvVipGold = tvVipGold;
    this.tvVipIdentity = tvVipIdentity;
    this.tvVipStatus = tvVipStatus;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater creates no layout params for the root and its layout_
   * attributes take no effect until something attaches it.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent; bind needs that root to cast
    // it.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    // Each lookup sets missingId, then breaks out of this labeled block on null, which skips the
    // return and falls through to the throw; only a full set of views reaches the constructor.
    missing: {
      missingId = "clInterest";
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this ID is another type, apart from the null check.
      ConstraintLayout clInterest = (ConstraintLayout) rootView.findViewById(R.id.clInterest);
      if (clInterest == null) {
        break missing;
      }

      missingId = "flVip";
      FrameLayout flVip = (FrameLayout) rootView.findViewById(R.id.flVip);
      if (flVip == null) {
        break missing;
      }

      missingId = "ivBackground";
      ImageView ivBackground = (ImageView) rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missing;
      }

      missingId = "rvPermission";
      RecyclerView rvPermission = (RecyclerView) rootView.findViewById(R.id.rvPermission);
      if (rvPermission == null) {
        break missing;
      }

      missingId = "rvVip";
      RecyclerView rvVip = (RecyclerView) rootView.findViewById(R.id.rvVip);
      if (rvVip == null) {
        break missing;
      }

      // Because lookups run in order, the error names the first absent view: if tvAmount is
      // missing but all earlier views were found, the message reads "Missing required view with
      // ID: tvAmount" and later views are never looked up.
      missingId = "tvAmount";
      TextView tvAmount = (TextView) rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missing;
      }

      missingId = "tvBuyVip";
      TextView tvBuyVip = (TextView) rootView.findViewById(R.id.tvBuyVip);
      if (tvBuyVip == null) {
        break missing;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missing;
      }

      missingId = "tvExpireDate";
      TextView tvExpireDate = (TextView) rootView.findViewById(R.id.tvExpireDate);
      if (tvExpireDate == null) {
        break missing;
      }

      missingId = "tvListeningNoAd";
      TextView tvListeningNoAd = (TextView) rootView.findViewById(R.id.tvListeningNoAd);
      if (tvListeningNoAd == null) {
        break missing;
      }

      missingId = "tvNorraLorVip";
      TextView tvNorraLorVip = (TextView) rootView.findViewById(R.id.tvNorraLorVip);
      if (tvNorraLorVip == null) {
        break missing;
      }

      missingId = "tvPayByAli";
      TextView tvPayByAli = (TextView) rootView.findViewById(R.id.tvPayByAli);
      if (tvPayByAli == null) {
        break missing;
      }

      missingId = "tvPayByWeChat";
      TextView tvPayByWeChat = (TextView) rootView.findViewById(R.id.tvPayByWeChat);
      if (tvPayByWeChat == null) {
        break missing;
      }

      missingId = "tvPermission";
      TextView tvPermission = (TextView) rootView.findViewById(R.id.tvPermission);
      if (tvPermission == null) {
        break missing;
      }

      missingId = "tvReadingNoAd";
      TextView tvReadingNoAd = (TextView) rootView.findViewById(R.id.tvReadingNoAd);
      if (tvReadingNoAd == null) {
        break missing;
      }

      missingId = "tvUserGold";
      TextView tvUserGold = (TextView) rootView.findViewById(R.id.tvUserGold);
      if (tvUserGold == null) {
        break missing;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missing;
      }

      missingId = "tvVip";
      TextView tvVip = (TextView) rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missing;
      }

      missingId = "tvVipArrow";
      TextView tvVipArrow = (TextView) rootView.findViewById(R.id.tvVipArrow);
      if (tvVipArrow == null) {
        break missing;
      }

      missingId = "tvVipGold";
      TextView tvVipGold = (TextView) rootView.findViewById(R.id.tvVipGold);
      if (tvVipGold == null) {
        break missing;
      }

      missingId = "tvVipIdentity";
      TextView tvVipIdentity = (TextView) rootView.findViewById(R.id.tvVipIdentity);
      if (tvVipIdentity == null) {
        break missing;
      }

      missingId = "tvVipStatus";
      TextView tvVipStatus = (TextView) rootView.findViewById(R.id.tvVipStatus);
      if (tvVipStatus == null) {
        break missing;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here after all lookups succeed.
      return new ActivityVipBinding((ConstraintLayout) rootView, clInterest, flVip, ivBackground,
          rvPermission, rvVip, tvAmount, tvBuyVip, tvDesc, tvExpireDate, tvListeningNoAd,
          tvNorraLorVip, tvPayByAli, tvPayByWeChat, tvPermission, tvReadingNoAd, tvUserGold, tvUserName,
          tvVip, tvVipArrow, tvVipGold, tvVipIdentity, tvVipStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
