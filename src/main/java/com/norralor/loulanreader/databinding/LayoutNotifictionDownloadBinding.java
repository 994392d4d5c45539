/*
 * Binds the layout_notifiction_download layout, a RelativeLayout root containing the ImageView
 * ivLogo, the ProgressBar progress and the TextView tvTitle. inflate builds the tree and hands its
 * root to bind, which returns a binding only when all three IDs resolve under that root.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class LayoutNotifictionDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as ProgressBar, so the view under this ID must be a ProgressBar or a subclass. The
   * generic result of findViewById is cast on assignment in bind.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotifictionDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ProgressBar progress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifictionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifictionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent only shapes layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.layout_notifiction_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifictionDownloadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup overwrites missingId before searching, so the thrown message names the first
    // missing view in the order ivLogo, progress, tvTitle.
    missingId: {
      id = R.id.ivLogo;
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotifictionDownloadBinding((RelativeLayout) rootView, ivLogo, progress,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
