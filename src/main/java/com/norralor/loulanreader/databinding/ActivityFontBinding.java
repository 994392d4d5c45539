/*
 * Binds the activity_font layout to its single RecyclerView, rvFonts, under a ConstraintLayout
 * root. Both inflate overloads end in bind, which returns the binding or throws when rvFonts is
 * absent.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFonts;

  private ActivityFontBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFonts) {
    this.rootView = rootView;
    this.rvFonts = rvFonts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. addView then attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rvFonts;
      // A view under this id that is not a RecyclerView fails the assignment with
      // ClassCastException instead of breaking out.
      RecyclerView rvFonts = rootView.findViewById(id);
      if (rvFonts == null) {
        break missingId;
      }

      return new ActivityFontBinding((ConstraintLayout) rootView, rvFonts);
    }
    // Only R.id.rvFonts can reach here, so the message always ends in rvFonts.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
