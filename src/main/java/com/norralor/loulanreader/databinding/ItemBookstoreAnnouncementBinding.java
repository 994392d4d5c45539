/*
 * Binds the item_bookstore_announcement layout, whose ConstraintLayout root has a single required
 * child, the TextView tvAnnouncement. Either inflate overload delegates to bind, which finds that
 * child once and stores it with the root.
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

public final class ItemBookstoreAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnnouncement;

  private ItemBookstoreAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnnouncement) {
    this.rootView = rootView;
    this.tvAnnouncement = tvAnnouncement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; if attachToParent is true the root is added to parent
    // here, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_bookstore_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreAnnouncementBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvAnnouncement";
      TextView tvAnnouncement = rootView.findViewById(R.id.tvAnnouncement);
      if (tvAnnouncement == null) {
        break missingId;
      }

      // Reached only once tvAnnouncement was found; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemBookstoreAnnouncementBinding((ConstraintLayout) rootView, tvAnnouncement);
    }
    // With one id checked, the message can only read "Missing required view with ID:
    // tvAnnouncement".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
