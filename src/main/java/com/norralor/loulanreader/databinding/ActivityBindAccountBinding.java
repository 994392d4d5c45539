/*
 * Gives typed access to the account-binding layout: two text inputs and one text view. Both
 * inflate paths end in bind, which looks up the three child ids in a fixed order. It either
 * returns a holder with all of them or throws. The fields are final and set once, so the holder
 * keeps the views found at bind time.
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

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvBind;

  private ActivityBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickName, @NonNull EditText etPassword, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.etPassword = etPassword;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root layout params from the parent
    // without adding it. addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Every view is required; the name of the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "etNickName";
      EditText etNickName = rootView.findViewById(R.id.etNickName);
      if (etNickName == null) {
        break missingId;
      }

      // missingId is reassigned before each lookup, so a failing lookup carries its own name out
      // through the break. For example, if etNickName is present but etPassword is absent, the
      // message reads "Missing required view with ID: etPassword", and tvBind is never searched.
      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "tvBind";
      TextView tvBind = rootView.findViewById(R.id.tvBind);
      if (tvBind == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails with ClassCastException instead of
      // the missing-view exception.
      return new ActivityBindAccountBinding((ConstraintLayout) rootView, etNickName, etPassword,
          tvBind);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
