/*
 * Wraps the views of the about layout in typed final fields. inflate builds the view tree and
 * hands it to bind. bind looks up each required view by ID and throws with the missing ID's name
 * if one is absent. getRoot returns the view given to bind, cast to LinearLayout.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * Binds R.layout.activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewVersion,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRegisterAgreement,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvNewVersion = tvNewVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is done by hand so the inflated
    // root, not the parent, is passed to bind; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // The labeled block lets each failed lookup break to the throw below, skipping the return at
    // the end.
    missingId: {
      missingId = "tvNewVersion";
      // findViewById searches the root and all its descendants, so nested views are found too.
      TextView tvNewVersion = rootView.findViewById(R.id.tvNewVersion);
      if (tvNewVersion == null) {
        break missingId;
      }

      missingId = "tvPrivacyPolicy";
      TextView tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvRegisterAgreement";
      TextView tvRegisterAgreement = rootView.findViewById(R.id.tvRegisterAgreement);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      missingId = "tvServiceAgreement";
      TextView tvServiceAgreement = rootView.findViewById(R.id.tvServiceAgreement);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityAboutBinding((LinearLayout) rootView, tvNewVersion, tvPrivacyPolicy,
          tvRegisterAgreement, tvServiceAgreement, tvVersion);
    }
    // Reached only through a break, so missingId holds the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
