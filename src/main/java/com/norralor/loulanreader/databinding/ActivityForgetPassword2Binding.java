/*
 * Binds the activity_forget_password2 layout, a ConstraintLayout root with two EditTexts, two
 * plain View lines and five TextViews, to typed public fields. Callers inflate through either
 * overload or pass a ready root to bind, and both paths meet in bind. bind resolves the nine views
 * in a fixed order. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find.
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

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPassword2;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvNewPassword2;

  @NonNull
  public final TextView tvRegister;

  /**
   * bind is the only caller, so every field here has already passed a null check.
   */
  private ActivityForgetPassword2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPassword2, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvBackLogin, @NonNull TextView tvCommit,
      @NonNull TextView tvNewPassword, @NonNull TextView tvNewPassword2,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBackLogin = tvBackLogin;
    this.tvCommit = tvCommit;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPassword2 = tvNewPassword2;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. With attachToParent true the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order matters for the error. If etNewPassword2 and tvRegister are both absent, the break
    // happens at etNewPassword2 and only that name is reported, since later lookups never run.
    missingId: {
      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword2;
      EditText etNewPassword2 = rootView.findViewById(id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.line1;
      // Plain View lookups need no cast beyond View, so for line1 and line2 only absence, not
      // type, can fail.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvBackLogin;
      TextView tvBackLogin = rootView.findViewById(id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      TextView tvNewPassword = rootView.findViewById(id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvNewPassword2;
      TextView tvNewPassword2 = rootView.findViewById(id);
      if (tvNewPassword2 == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached once all nine lookups pass. Casting the root needs a ConstraintLayout at the top
      // of the layout.
      return new ActivityForgetPassword2Binding((ConstraintLayout) rootView, etNewPassword,
          etNewPassword2, line1, line2, tvBackLogin, tvCommit, tvNewPassword, tvNewPassword2,
          tvRegister);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
