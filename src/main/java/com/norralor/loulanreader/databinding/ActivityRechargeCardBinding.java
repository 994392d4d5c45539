/*
 * Binds the twenty views of the activity_recharge_card layout, whose root is a ConstraintLayout,
 * to typed final fields. inflate builds the tree and calls bind. bind looks up the IDs
 * alphabetically, in the same order as the fields and constructor parameters, and throws a
 * NullPointerException naming the first ID it cannot find. Month, quarter and year each have a
 * LinearLayout, a title TextView and a price TextView. A returned binding always has every field
 * set.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityRechargeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBuy and clExchange are ConstraintLayouts nested inside the ConstraintLayout root, and they
   * are distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clExchange;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * Declared as a plain View, so any view class under R.id.line1 satisfies bind; no cast is made
   * for it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llQuarter;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvQuarterTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * The parameters follow the same alphabetical order as the fields, and bind passes its locals by
   * position. Reordering one list without the other would silently swap views of the same type,
   * such as two TextViews.
   */
  private ActivityRechargeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuy, @NonNull ConstraintLayout clExchange,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull View line1,
      @NonNull LinearLayout llMonth, @NonNull LinearLayout llQuarter, @NonNull LinearLayout llYear,
      @NonNull TextView tvAccount, @NonNull TextView tvBuy, @NonNull TextView tvDesc,
      @NonNull TextView tvExchange, @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthTitle,
      @NonNull TextView tvPassword, @NonNull TextView tvQuarterPrice,
      @NonNull TextView tvQuarterTitle, @NonNull TextView tvTitle, @NonNull TextView tvYearPrice,
      @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.clExchange = clExchange;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.line1 = line1;
    this.llMonth = llMonth;
    this.llQuarter = llQuarter;
    this.llYear = llYear;
    this.tvAccount = tvAccount;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthTitle = tvMonthTitle;
    this.tvPassword = tvPassword;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvQuarterTitle = tvQuarterTitle;
    this.tvTitle = tvTitle;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  /**
   * Returns the root passed to bind, which is not among the twenty child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand so that bind receives the
    // inflated root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // With twenty lookups, a layout that lacks both etPassword and tvTitle reports only
    // etPassword, since the block is left at the first null and later IDs are never checked.
    // Supplying one missing ID can then reveal the next.
    missingId: {
      missingId = "clBuy";
      ConstraintLayout clBuy = (ConstraintLayout) rootView.findViewById(R.id.clBuy);
      if (clBuy == null) {
        break missingId;
      }

      missingId = "clExchange";
      ConstraintLayout clExchange = (ConstraintLayout) rootView.findViewById(R.id.clExchange);
      if (clExchange == null) {
        break missingId;
      }

      missingId = "etAccount";
      // A view under this ID that is not an EditText throws ClassCastException here rather than
      // the NullPointerException used for missing views.
      EditText etAccount = (EditText) rootView.findViewById(R.id.etAccount);
      if (etAccount == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = (EditText) rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "llMonth";
      LinearLayout llMonth = (LinearLayout) rootView.findViewById(R.id.llMonth);
      if (llMonth == null) {
        break missingId;
      }

      missingId = "llQuarter";
      LinearLayout llQuarter = (LinearLayout) rootView.findViewById(R.id.llQuarter);
      if (llQuarter == null) {
        break missingId;
      }

      missingId = "llYear";
      LinearLayout llYear = (LinearLayout) rootView.findViewById(R.id.llYear);
      if (llYear == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = (TextView) rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = (TextView) rootView.findViewById(R.id.tvBuy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvExchange";
      TextView tvExchange = (TextView) rootView.findViewById(R.id.tvExchange);
      if (tvExchange == null) {
        break missingId;
      }

      missingId = "tvMonthPrice";
      TextView tvMonthPrice = (TextView) rootView.findViewById(R.id.tvMonthPrice);
      if (tvMonthPrice == null) {
        break missingId;
      }

      missingId = "tvMonthTitle";
      TextView tvMonthTitle = (TextView) rootView.findViewById(R.id.tvMonthTitle);
      if (tvMonthTitle == null) {
        break missingId;
      }

      missingId = "tvPassword";
      TextView tvPassword = (TextView) rootView.findViewById(R.id.tvPassword);
      if (tvPassword == null) {
        break missingId;
      }

      missingId = "tvQuarterPrice";
      TextView tvQuarterPrice = (TextView) rootView.findViewById(R.id.tvQuarterPrice);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      missingId = "tvQuarterTitle";
      TextView tvQuarterTitle = (TextView) rootView.findViewById(R.id.tvQuarterTitle);
      if (tvQuarterTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvYearPrice";
      TextView tvYearPrice = (TextView) rootView.findViewById(R.id.tvYearPrice);
      if (tvYearPrice == null) {
        break missingId;
      }

      missingId = "tvYearTitle";
      TextView tvYearTitle = (TextView) rootView.findViewById(R.id.tvYearTitle);
      if (tvYearTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, so finding every child alone does not guarantee
      // a binding.
      return new ActivityRechargeCardBinding((ConstraintLayout) rootView, clBuy, clExchange,
          etAccount, etPassword, line1, llMonth, llQuarter, llYear, tvAccount, tvBuy, tvDesc,
          tvExchange, tvMonthPrice, tvMonthTitle, tvPassword, tvQuarterPrice, tvQuarterTitle,
          tvTitle, tvYearPrice, tvYearTitle);
    }
    // Reached only through a break, so missingId always holds the name set just before the failing
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
