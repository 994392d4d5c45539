/*
 * Binds the item_bookstore_new layout: a ConstraintLayout root with four TextViews, tvDescAndTime,
 * tvReadCount, tvTitle and tvTitleTips. Creation flows from inflate to bind to the private
 * constructor, and the resulting holder only keeps references; it sets no text or listeners on the
 * views.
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

public final class ItemBookstoreNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescAndTime;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  private ItemBookstoreNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescAndTime, @NonNull TextView tvReadCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.tvDescAndTime = tvDescAndTime;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root itself, which bind
    // needs; with true and a non-null parent, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_bookstore_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each of the four lookups first records its id in missingId, then breaks out on null, leaving
    // the later ids unchecked.
    missingId: {
      missingId = "tvDescAndTime";
      TextView tvDescAndTime = rootView.findViewById(R.id.tvDescAndTime);
      if (tvDescAndTime == null) {
        break missingId;
      }

      missingId = "tvReadCount";
      TextView tvReadCount = rootView.findViewById(R.id.tvReadCount);
      if (tvReadCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitleTips";
      TextView tvTitleTips = rootView.findViewById(R.id.tvTitleTips);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every TextView is found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new ItemBookstoreNewBinding((ConstraintLayout) rootView, tvDescAndTime, tvReadCount,
          tvTitle, tvTitleTips);
    }
    // If tvTitle is absent but tvDescAndTime and tvReadCount exist, the message ends in tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
