/*
 * Gives typed access to a tag item: a FrameLayout root wrapping one BorderTextView. Inflating
 * funnels into bind, which looks the text view up by ID and throws NullPointerException with its
 * name if it is absent, so a returned binding never holds a null field.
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
 * A view binding class for the layout {@code item_home_tag.xml}.
 */
public final class ItemHomeTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BorderTextView tvContent;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemHomeTagBinding(@NonNull FrameLayout rootView, @NonNull BorderTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the item root rather than the parent. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvContent";
      BorderTextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // ClassCastException here if the root of the layout is not a FrameLayout.
      return new ItemHomeTagBinding((FrameLayout) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
