/*
 * Holds typed references to five required views of the activity_phone_register layout, three
 * EditTexts and two TextViews, all taken from one inflated tree. The inflate overloads build the
 * tree and pass its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. All fields are final, set once through the private constructor after bind confirms
 * each view exists.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityPhoneRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  private ActivityPhoneRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull TextView tvRegister, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // the parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_phone_register, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "etCode";
      // The search starts at rootView itself and covers its descendants, so a nested EditText is
      // still found.
      EditText etCode = rootView.findViewById(R.id.etCode);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(R.id.tvRegister);
      if (tvRegister == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(R.id.tvSendCode);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ActivityPhoneRegisterBinding((ConstraintLayout) rootView, etCode, etPassword,
          etPhone, tvRegister, tvSendCode);
    }
    // missingId holds the name set just before the failed lookup; for example, it is tvRegister if
    // the first three views exist but that one does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
