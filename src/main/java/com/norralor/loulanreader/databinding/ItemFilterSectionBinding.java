/*
 * Binds the filter section header item, a FrameLayout root holding one text view, tvClassify.
 * inflate loads R.layout.item_filter_section and passes the root to bind. bind looks up that one
 * ID and either returns the binding or throws a NullPointerException naming tvClassify.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemFilterSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvClassify;

  private ItemFilterSectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvClassify) {
    this.rootView = rootView;
    this.tvClassify = tvClassify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root. An attachToParent of true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // A single lookup, so a failure here always reports tvClassify.
    missingId: {
      missingId = "tvClassify";
      TextView tvClassify = rootView.findViewById(R.id.tvClassify);
      if (tvClassify == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws a ClassCastException.
      return new ItemFilterSectionBinding((FrameLayout) rootView, tvClassify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
