/*
 * Holds the register form's input fields, buttons and protocol text in typed final fields. inflate
 * creates the tree and passes it to bind, which checks each required ID in order. bind throws
 * naming the first absent one, or builds the binding with the root cast to ConstraintLayout.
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

import com.norralor.loulanreader.widget.spannable.SpanTextView;

import com.norralor.loulanreader.R;

/**
 * Binds R.layout.activity_account_register.
 */
public final class ActivityAccountRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneRegister;

  @NonNull
  public final SpanTextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only bind calls this, and only with all eight views found, so no field is ever null.
   */
  private ActivityAccountRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull TextView tvLogin, @NonNull TextView tvPhoneRegister,
      @NonNull SpanTextView tvProtocol, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.tvLogin = tvLogin;
    this.tvPhoneRegister = tvPhoneRegister;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no parent and its layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own view and can be bound.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Every break leaves the labeled block and skips the return, falling through to the throw.
    missingId: {
      missingId = "etAccount";
      EditText etAccount = rootView.findViewById(R.id.etAccount);
      if (etAccount == null) {
        break missingId;
      }

      missingId = "etEmail";
      EditText etEmail = rootView.findViewById(R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etPassword2";
      EditText etPassword2 = rootView.findViewById(R.id.etPassword2);
      if (etPassword2 == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvPhoneRegister";
      TextView tvPhoneRegister = rootView.findViewById(R.id.tvPhoneRegister);
      if (tvPhoneRegister == null) {
        break missingId;
      }

      missingId = "tvProtocol";
      // The result is assigned to a SpanTextView; if the view with this ID is of another type, the
      // assignment throws ClassCastException instead of breaking.
      SpanTextView tvProtocol = rootView.findViewById(R.id.tvProtocol);
      if (tvProtocol == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(R.id.tvRegister);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new ActivityAccountRegisterBinding((ConstraintLayout) rootView, etAccount, etEmail,
          etPassword, etPassword2, tvLogin, tvPhoneRegister, tvProtocol, tvRegister);
    }
    // Reached only through a break; missingId then names the first view in lookup order that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
