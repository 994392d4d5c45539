/*
 * Holds the views of the activity_login layout: a ConstraintLayout root and seventeen named
 * children, among them two EditTexts, four plain View fields and one SpanTextView. The inflate
 * methods inflate the layout and pass the result to bind. bind looks up all seventeen children in
 * a fixed order and calls the private constructor only once every lookup has succeeded. The
 * instance never changes after that, since every field is final.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.spannable.SpanTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout, so the cast in bind throws
   * ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * Declared as plain View, so bind accepts any view class for this ID without a narrowing cast;
   * the same holds for line2, lineLeft and lineRight.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as SpanTextView, so the view with this ID in the layout must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SpanTextView tvProtocol;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvThirdLogin;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Private; bind is its only caller, and the argument order follows the field declarations.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull ImageView ivShowPassword, @NonNull View line1,
      @NonNull View line2, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull TextView tvAccount, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvPassword, @NonNull TextView tvPhone, @NonNull SpanTextView tvProtocol,
      @NonNull TextView tvQQ, @NonNull TextView tvRegister, @NonNull TextView tvThirdLogin,
      @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivShowPassword = ivShowPassword;
    this.line1 = line1;
    this.line2 = line2;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvAccount = tvAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvProtocol = tvProtocol;
    this.tvQQ = tvQQ;
    this.tvRegister = tvRegister;
    this.tvThirdLogin = tvThirdLogin;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout_ attributes on the inflated root are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view itself afterwards; giving parent to
    // inflate still lets LayoutParams be created for that parent's type.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent being true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // The labelled block lets any failed check jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.etAccount;
      // The ID is written to id before the lookup, which is what lets the code after the block
      // name the missing view.
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = rootView.findViewById(id);
      if (ivShowPassword == null) {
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

      id = R.id.lineLeft;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      SpanTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvThirdLogin;
      TextView tvThirdLogin = rootView.findViewById(id);
      if (tvThirdLogin == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etAccount, etPassword,
          ivShowPassword, line1, line2, lineLeft, lineRight, tvAccount, tvForgetPassword, tvLogin,
          tvPassword, tvPhone, tvProtocol, tvQQ, tvRegister, tvThirdLogin, tvWeChat);
    }
    // Checks run in declaration order, so only the first missing view is reported. With both
    // tvLogin and tvRegister absent, id holds R.id.tvLogin and the message ends with "tvLogin".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
