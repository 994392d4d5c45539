/*
 * Binds the font list item layout, a ConstraintLayout root with four text views for download, file
 * size, font name and in-use state, to final fields. inflate loads R.layout.item_font and
 * delegates to bind. bind resolves the four IDs in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFontName;

  @NonNull
  public final TextView tvUsed;

  /**
   * Only bind calls this constructor, once all four lookups have returned non-null views.
   */
  private ItemFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDownload,
      @NonNull TextView tvFileSize, @NonNull TextView tvFontName, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvFileSize = tvFileSize;
    this.tvFontName = tvFontName;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the item root. Adding it to the parent
    // is left to the following check, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Lookups run in the order tvDownload, tvFileSize, tvFontName, tvUsed. If tvFontName is
    // absent, the first two succeed, the third check breaks, and the message ends in tvFontName
    // without tvUsed ever being searched.
    missingId: {
      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(R.id.tvDownload);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvFileSize";
      TextView tvFileSize = rootView.findViewById(R.id.tvFileSize);
      if (tvFileSize == null) {
        break missingId;
      }

      missingId = "tvFontName";
      TextView tvFontName = rootView.findViewById(R.id.tvFontName);
      if (tvFontName == null) {
        break missingId;
      }

      missingId = "tvUsed";
      TextView tvUsed = rootView.findViewById(R.id.tvUsed);
      if (tvUsed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new ItemFontBinding((ConstraintLayout) rootView, tvDownload, tvFileSize, tvFontName,
          tvUsed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
