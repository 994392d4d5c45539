/*
 * Wraps the account screen's avatar, setting rows and text views in typed final fields. Both
 * inflate overloads end in bind, which looks up all thirteen views by ID in a fixed order. bind
 * either returns a binding with every field set or throws naming the first ID it could not find.
 * The root is the view bind was given, cast to LinearLayout.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * Binds R.layout.activity_account.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindQQ;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llResetPassword;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final TextView tvBookStore;

  @NonNull
  public final TextView tvBookcase;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserID;

  /**
   * Private: only bind constructs the binding, and it passes no null, which is what the NonNull
   * fields rely on.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llBindQQ,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llResetPassword,
      @NonNull LinearLayout llSignature, @NonNull TextView tvBookStore,
      @NonNull TextView tvBookcase, @NonNull TextView tvLogout, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvSignature, @NonNull TextView tvUserID) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llBindPhone = llBindPhone;
    this.llBindQQ = llBindQQ;
    this.llNickName = llNickName;
    this.llResetPassword = llResetPassword;
    this.llSignature = llSignature;
    this.tvBookStore = tvBookStore;
    this.tvBookcase = tvBookcase;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvSignature = tvSignature;
    this.tvUserID = tvUserID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, for callers that add the root themselves, such as
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate always returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Attaching needs a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Each lookup sets missingId first, so a break always reports the view being searched for at
    // that moment.
    missingId: {
      missingId = "ivAvatar";
      // findViewById returns null when no view in the tree has the ID; that null is what triggers
      // the break.
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "llBindPhone";
      LinearLayout llBindPhone = rootView.findViewById(R.id.llBindPhone);
      if (llBindPhone == null) {
        break missingId;
      }

      missingId = "llBindQQ";
      LinearLayout llBindQQ = rootView.findViewById(R.id.llBindQQ);
      if (llBindQQ == null) {
        break missingId;
      }

      missingId = "llNickName";
      LinearLayout llNickName = rootView.findViewById(R.id.llNickName);
      if (llNickName == null) {
        break missingId;
      }

      missingId = "llResetPassword";
      LinearLayout llResetPassword = rootView.findViewById(R.id.llResetPassword);
      if (llResetPassword == null) {
        break missingId;
      }

      missingId = "llSignature";
      LinearLayout llSignature = rootView.findViewById(R.id.llSignature);
      if (llSignature == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are missing; only the first
      // in this order is named.
      missingId = "tvBookStore";
      TextView tvBookStore = rootView.findViewById(R.id.tvBookStore);
      if (tvBookStore == null) {
        break missingId;
      }

      missingId = "tvBookcase";
      TextView tvBookcase = rootView.findViewById(R.id.tvBookcase);
      if (tvBookcase == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(R.id.tvLogout);
      if (tvLogout == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tvSignature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "tvUserID";
      TextView tvUserID = rootView.findViewById(R.id.tvUserID);
      if (tvUserID == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups found their views; the cast of rootView fails if
      // the root is of another type.
      return new ActivityAccountBinding((LinearLayout) rootView, ivAvatar, llBindPhone, llBindQQ,
          llNickName, llResetPassword, llSignature, tvBookStore, tvBookcase, tvLogout, tvNickName,
          tvPhone, tvSignature, tvUserID);
    }
    // Only the breaks above reach this line, since the block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
