/*
 * Holds typed references to an item's ivImage ImageView and two TextViews, tvClassifyRecommend and
 * tvClassifyTitle, under a ConstraintLayout root. Both inflate overloads pass the inflated root to
 * bind, which finds the three views in that order and throws NullPointerException naming the first
 * one absent. Only with all present, and the root castable, does it build the binding.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * A view binding class for the layout {@code item_novel_classify.xml}.
 */
public final class ItemNovelClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvClassifyRecommend;

  @NonNull
  public final TextView tvClassifyTitle;

  /**
   * Private; bind calls it once every lookup has succeeded, so no field is null.
   */
  private ItemNovelClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvClassifyRecommend, @NonNull TextView tvClassifyTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvClassifyRecommend = tvClassifyRecommend;
    this.tvClassifyTitle = tvClassifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root instead of the parent, which bind needs. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_novel_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelClassifyBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up, reported if it is missing.
    String missingId;
    // Order matters for the message: with ivImage present and tvClassifyRecommend absent,
    // tvClassifyTitle is not searched and the error names tvClassifyRecommend.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvClassifyRecommend";
      TextView tvClassifyRecommend = rootView.findViewById(R.id.tvClassifyRecommend);
      if (tvClassifyRecommend == null) {
        break missingId;
      }

      missingId = "tvClassifyTitle";
      TextView tvClassifyTitle = rootView.findViewById(R.id.tvClassifyTitle);
      if (tvClassifyTitle == null) {
        break missingId;
      }

      return new ItemNovelClassifyBinding((ConstraintLayout) rootView, ivImage,
          tvClassifyRecommend, tvClassifyTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
