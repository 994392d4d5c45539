/*
 * Binds the filter-section dialog. inflate builds dialog_filter_section, and bind finds two
 * RecyclerViews and four TextViews, storing all six with the root ConstraintLayout. Lookups run in
 * a fixed order, and the first missing ID aborts with NullPointerException, so a returned holder
 * has every field set.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class DialogFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both lists are only held here; adapters and layout managers come from the caller.
   */
  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow bind's lookup order; the constructor is private, so holders come only from
   * bind.
   */
  private DialogFilterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClassify, @NonNull RecyclerView rvTime, @NonNull TextView tvClassify,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvClassify = rvClassify;
    this.rvTime = rvTime;
    this.tvClassify = tvClassify;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; when attachToParent is true the root is
    // added with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSectionBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    missing: {
      missingId = "rvClassify";
      RecyclerView rvClassify = (RecyclerView) rootView.findViewById(R.id.rvClassify);
      if (rvClassify == null) {
        break missing;
      }

      missingId = "rvTime";
      RecyclerView rvTime = (RecyclerView) rootView.findViewById(R.id.rvTime);
      if (rvTime == null) {
        break missing;
      }

      missingId = "tvClassify";
      TextView tvClassify = (TextView) rootView.findViewById(R.id.tvClassify);
      if (tvClassify == null) {
        break missing;
      }

      // If tvConfirm is missing while the three earlier views were found, the message is "Missing
      // required view with ID: tvConfirm", and tvReset and tvTime are not looked up.
      missingId = "tvConfirm";
      TextView tvConfirm = (TextView) rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missing;
      }

      missingId = "tvReset";
      TextView tvReset = (TextView) rootView.findViewById(R.id.tvReset);
      if (tvReset == null) {
        break missing;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missing;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups succeed.
      return new DialogFilterSectionBinding((ConstraintLayout) rootView, rvClassify, rvTime,
          tvClassify, tvConfirm, tvReset, tvTime);
    }
    // Reached only through a break, with missingId set by the step that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
