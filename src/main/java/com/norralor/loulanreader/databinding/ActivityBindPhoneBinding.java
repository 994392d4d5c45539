/*
 * Holds typed references to the phone-binding layout: phone and code inputs, two divider views and
 * four text views. The inflate overloads create the view tree, and bind resolves all eight ids in
 * the order the fields are declared. A missing id leaves the labeled block early and ends in a
 * single NullPointerException naming it, so a returned holder always has every field filled.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvBind, @NonNull TextView tvCode, @NonNull TextView tvPhone,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a parent still lets the parent supply layout params. When
    // attachToParent is true the root is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "etCode";
      // findViewById searches rootView and its descendants. Its result is assigned straight to
      // EditText, so a view with this id but of another class fails with ClassCastException rather
      // than the missing-view message.
      EditText etCode = rootView.findViewById(R.id.etCode);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "line1";
      // line1 and line2 are typed as plain View, so a widget of any class carrying these ids is
      // accepted.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "tvBind";
      TextView tvBind = rootView.findViewById(R.id.tvBind);
      if (tvBind == null) {
        break missingId;
      }

      missingId = "tvCode";
      TextView tvCode = rootView.findViewById(R.id.tvCode);
      if (tvCode == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(R.id.tvSendCode);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, etCode, etPhone, line1,
          line2, tvBind, tvCode, tvPhone, tvSendCode);
    }
    // This is reached only through a break. If the layout lacks only tvSendCode, all seven earlier
    // lookups succeed and the message ends with "tvSendCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
