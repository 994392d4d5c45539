/*
 * Binds the activity_forget_password layout to eighteen typed fields: four EditTexts plus a fifth
 * under tvAccount, two constraint Groups, four plain line views and seven TextViews. Both inflate
 * overloads hand their root to bind. bind looks the views up one by one in a fixed order inside a
 * labelled block and stops at the first absent id. Only when all are found does the private
 * constructor store them with the ConstraintLayout root that getRoot returns; otherwise bind
 * throws and no binding exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Typed EditText, so the view under R.id.tvAccount must be an EditText or a subclass. A plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSwitch;

  /**
   * bind calls this only after all eighteen lookups have succeeded.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull Group groupEmail, @NonNull Group groupPhone,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull EditText tvAccount, @NonNull TextView tvBackLogin, @NonNull TextView tvCode,
      @NonNull TextView tvEmail, @NonNull TextView tvNext, @NonNull TextView tvPhone,
      @NonNull TextView tvSendCode, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvAccount = tvAccount;
    this.tvBackLogin = tvBackLogin;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching is done by addView when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups follow field order, and id is set before each one, so at the break it names the
    // first absent view. If groupPhone and line3 were both missing, bind would stop at groupPhone
    // with the message Missing required view with ID: groupPhone and would never look up line3.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.groupEmail;
      // The assignment casts the found view, so a view of another class under groupEmail throws
      // ClassCastException.
      Group groupEmail = rootView.findViewById(id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group groupPhone = rootView.findViewById(id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      // The EditText type of this local is what enforces the EditText requirement on tvAccount.
      EditText tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBackLogin;
      TextView tvBackLogin = rootView.findViewById(id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot promises.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etAccount, etCode,
          etEmail, etPhone, groupEmail, groupPhone, line1, line2, line3, line4, tvAccount,
          tvBackLogin, tvCode, tvEmail, tvNext, tvPhone, tvSendCode, tvSwitch);
    }
    // getResourceEntryName maps the id recorded at the break to its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
