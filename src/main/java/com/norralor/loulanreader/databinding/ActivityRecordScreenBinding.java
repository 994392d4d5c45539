/*
 * Holds typed references to the ten child views of the activity_record_screen layout under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which finds each ID in
 * declaration order and casts it. bind constructs the binding only if all ten are present;
 * otherwise it throws a NullPointerException naming the first missing ID. etFeedback is the only
 * EditText, and view1 and view2 are kept as plain Views.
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

public final class ActivityRecordScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWorkSize;

  /**
   * Typed as View, so bind applies no cast and accepts any view class with this ID; the same holds
   * for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields need no null
   * checks of their own.
   */
  private ActivityRecordScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedback, @NonNull ImageView ivCloud, @NonNull TextView tvClassify,
      @NonNull TextView tvCommit, @NonNull TextView tvRecordTips, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvUpload, @NonNull TextView tvWorkSize, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.ivCloud = ivCloud;
    this.tvClassify = tvClassify;
    this.tvCommit = tvCommit;
    this.tvRecordTips = tvRecordTips;
    this.tvRecordTitle = tvRecordTitle;
    this.tvUpload = tvUpload;
    this.tvWorkSize = tvWorkSize;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root its layout params while returning
    // the root itself. Attaching then happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // The order of the lookups decides which ID is reported: if both tvCommit and view2 are
    // missing, the message names tvCommit, because the block is left there.
    missingId: {
      missingId = "etFeedback";
      EditText etFeedback = (EditText) rootView.findViewById(R.id.etFeedback);
      if (etFeedback == null) {
        break missingId;
      }

      missingId = "ivCloud";
      ImageView ivCloud = (ImageView) rootView.findViewById(R.id.ivCloud);
      if (ivCloud == null) {
        break missingId;
      }

      missingId = "tvClassify";
      TextView tvClassify = (TextView) rootView.findViewById(R.id.tvClassify);
      if (tvClassify == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = (TextView) rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvRecordTips";
      TextView tvRecordTips = (TextView) rootView.findViewById(R.id.tvRecordTips);
      if (tvRecordTips == null) {
        break missingId;
      }

      missingId = "tvRecordTitle";
      TextView tvRecordTitle = (TextView) rootView.findViewById(R.id.tvRecordTitle);
      if (tvRecordTitle == null) {
        break missingId;
      }

      missingId = "tvUpload";
      TextView tvUpload = (TextView) rootView.findViewById(R.id.tvUpload);
      if (tvUpload == null) {
        break missingId;
      }

      missingId = "tvWorkSize";
      TextView tvWorkSize = (TextView) rootView.findViewById(R.id.tvWorkSize);
      if (tvWorkSize == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // even after every child was found.
      return new ActivityRecordScreenBinding((ConstraintLayout) rootView, etFeedback, ivCloud,
          tvClassify, tvCommit, tvRecordTips, tvRecordTitle, tvUpload, tvWorkSize, view1, view2);
    }
    // Reached only through a break, so missingId is never unset here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
