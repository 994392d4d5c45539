/*
 * Holds a typed reference to a tag item's single BorderTextView inside a FrameLayout root. Both
 * inflate overloads end in bind, which either returns a binding whose field is non-null or throws
 * NullPointerException naming the missing ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.BorderTextView;

/**
 * A view binding class for the layout {@code item_home_post_tag.xml}.
 */
public final class ItemHomePostTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BorderTextView tvContent;

  private ItemHomePostTagBinding(@NonNull FrameLayout rootView,
      @NonNull BorderTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so bind gets the item
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_post_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePostTagBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up, reported if it is missing.
    String missingId;
    // With only tvContent to find, any break means that ID is missing.
    missingId: {
      missingId = "tvContent";
      BorderTextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemHomePostTagBinding((FrameLayout) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
