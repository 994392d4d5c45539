/*
 * Collects the reset-password screen's views into final fields so callers reach them without
 * repeated lookups. Either inflate overload loads R.layout.activity_reset_password and passes the
 * root to bind. bind finds each required view by ID and builds the instance through the private
 * constructor. bind can also be called alone on a view that is already inflated. getRoot returns
 * the ConstraintLayout at the top of that layout.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etRepeatPassword, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below. That way
    // the returned root is the layout itself and not the parent. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before searching, so a break leaves the name of the first absent
    // view, and later views are not checked. For example, if etOldPassword and tvCommit are both
    // absent, the message names only etOldPassword.
    missingId: {
      missingId = "etNewPassword";
      EditText etNewPassword = (EditText) rootView.findViewById(R.id.etNewPassword);
      if (etNewPassword == null) {
        break missingId;
      }

      missingId = "etOldPassword";
      EditText etOldPassword = (EditText) rootView.findViewById(R.id.etOldPassword);
      if (etOldPassword == null) {
        break missingId;
      }

      missingId = "etRepeatPassword";
      EditText etRepeatPassword = (EditText) rootView.findViewById(R.id.etRepeatPassword);
      if (etRepeatPassword == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = (TextView) rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, etNewPassword,
          etOldPassword, etRepeatPassword, tvCommit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
