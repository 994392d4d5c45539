/*
 * Holds typed references to the item_bookcase layout: two ImageViews and four TextViews under a
 * ConstraintLayout root. Both inflate overloads go through bind, which finds each child by id in a
 * fixed order. Bind constructs the binding only once all six are present; at the first missing id
 * it stops and throws with that id's resource name. Because the fields are final and set only in
 * the private constructor, a binding always refers to the same views.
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

public final class ItemBookcaseBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place an instance is made, and only after all six lookups have
   * succeeded.
   */
  private ItemBookcaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvLastRead, @NonNull TextView tvNewest,
      @NonNull TextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvLastRead = tvLastRead;
    this.tvNewest = tvNewest;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; inflate returns the layout's own root
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_bookcase, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookcaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block early skips the constructor call, so an instance with an unset field can
    // never be returned.
    missingId: {
      id = R.id.ivImage;
      // A view with this id that is not an ImageView throws ClassCastException at the assignment
      // instead of producing the missing-view message.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvLastRead;
      TextView tvLastRead = rootView.findViewById(id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException.
      return new ItemBookcaseBinding((ConstraintLayout) rootView, ivImage, ivSelect, tvLastRead,
          tvNewest, tvRead, tvTitle);
    }
    // If both tvNewest and tvTitle are missing, only tvNewest is reported, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
