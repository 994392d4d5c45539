/*
 * Binds the settings screen: a list of text entries plus one image, held in final fields. inflate
 * loads R.layout.activity_settings and hands the root to bind. bind looks up each of the twelve
 * views by ID in order and constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException carrying the first missing name. getRoot returns the LinearLayout root that
 * contains every bound view.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  /**
   * Despite the tv prefix, this field is an ImageView; the layout must provide an ImageView or
   * subclass under R.id.tvArrow.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvBookStore;

  @NonNull
  public final TextView tvBookcase;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvStartSetting;

  /**
   * bind is the sole caller, and it passes only non-null views, so every field of a settings
   * binding refers to a real view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAccount, @NonNull ImageView tvArrow, @NonNull TextView tvBookStore,
      @NonNull TextView tvBookcase, @NonNull TextView tvBright, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvClearCache, @NonNull TextView tvLogout, @NonNull TextView tvPersonal,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvStartSetting) {
    this.rootView = rootView;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvArrow = tvArrow;
    this.tvBookStore = tvBookStore;
    this.tvBookcase = tvBookcase;
    this.tvBright = tvBright;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvLogout = tvLogout;
    this.tvPersonal = tvPersonal;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStartSetting = tvStartSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root starts without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself. A non-null parent still supplies
    // layout params, and attaching is handled on the following lines.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups go in the order the fields are declared, tvAboutUs first and tvStartSetting last.
    // Setting missingId before each search means a break reports exactly the first absent view.
    // For example, with tvLogout and tvPersonal both absent, the exception names tvLogout, and
    // tvPersonal is never searched.
    missingId: {
      missingId = "tvAboutUs";
      TextView tvAboutUs = (TextView) rootView.findViewById(R.id.tvAboutUs);
      if (tvAboutUs == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = (TextView) rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvArrow";
      // The cast is to ImageView, so a TextView under this ID throws ClassCastException here, not
      // the missing-view exception.
      ImageView tvArrow = (ImageView) rootView.findViewById(R.id.tvArrow);
      if (tvArrow == null) {
        break missingId;
      }

      missingId = "tvBookStore";
      TextView tvBookStore = (TextView) rootView.findViewById(R.id.tvBookStore);
      if (tvBookStore == null) {
        break missingId;
      }

      missingId = "tvBookcase";
      TextView tvBookcase = (TextView) rootView.findViewById(R.id.tvBookcase);
      if (tvBookcase == null) {
        break missingId;
      }

      missingId = "tvBright";
      TextView tvBright = (TextView) rootView.findViewById(R.id.tvBright);
      if (tvBright == null) {
        break missingId;
      }

      missingId = "tvCheckUpdate";
      TextView tvCheckUpdate = (TextView) rootView.findViewById(R.id.tvCheckUpdate);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      missingId = "tvClearCache";
      TextView tvClearCache = (TextView) rootView.findViewById(R.id.tvClearCache);
      if (tvClearCache == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = (TextView) rootView.findViewById(R.id.tvLogout);
      if (tvLogout == null) {
        break missingId;
      }

      missingId = "tvPersonal";
      TextView tvPersonal = (TextView) rootView.findViewById(R.id.tvPersonal);
      if (tvPersonal == null) {
        break missingId;
      }

      missingId = "tvPrivacyPolicy";
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvStartSetting";
      TextView tvStartSetting = (TextView) rootView.findViewById(R.id.tvStartSetting);
      if (tvStartSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, tvAboutUs, tvAccount, tvArrow,
          tvBookStore, tvBookcase, tvBright, tvCheckUpdate, tvClearCache, tvLogout, tvPersonal,
          tvPrivacyPolicy, tvStartSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
