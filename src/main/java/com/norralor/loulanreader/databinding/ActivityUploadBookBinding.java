/*
 * Binds the activity_upload_book layout, whose ConstraintLayout root holds two ImageViews, a
 * ProgressBar and three TextViews. inflate builds the tree and passes it to bind, which finds the
 * six views in a fixed order and passes them to the private constructor. The first ID that cannot
 * be found ends bind with a NullPointerException naming it, so a returned binding always holds all
 * six views.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityUploadBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Must be a ProgressBar in the layout, because the lookup result is cast to that class when
   * assigned.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvFileTips;

  @NonNull
  public final TextView tvTips;

  private ActivityUploadBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivUpload, @NonNull ProgressBar progress, @NonNull TextView tvBookName,
      @NonNull TextView tvFileTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivUpload = ivUpload;
    this.progress = progress;
    this.tvBookName = tvBookName;
    this.tvFileTips = tvFileTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the layout's own root; any attach is
    // done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upload_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    missingId: {
      // The order of these checks decides which name is reported: if ivLogo and ivUpload are found
      // but progress is not, the message ends in "progress" and the three TextViews are never
      // looked up.
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "ivUpload";
      ImageView ivUpload = rootView.findViewById(R.id.ivUpload);
      if (ivUpload == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvFileTips";
      TextView tvFileTips = rootView.findViewById(R.id.tvFileTips);
      if (tvFileTips == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only once all six lookups have passed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityUploadBookBinding((ConstraintLayout) rootView, ivLogo, ivUpload, progress,
          tvBookName, tvFileTips, tvTips);
    }
    // missingId holds the name set just before the failed lookup, for example "tvTips" if only the
    // last view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
