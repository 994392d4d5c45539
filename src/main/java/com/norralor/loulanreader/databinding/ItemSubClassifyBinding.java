/*
 * Binds the R.layout.item_sub_classify layout, a FrameLayout root holding one BorderTextView,
 * tvContent. Both inflate overloads end in bind, which throws a NullPointerException naming
 * tvContent when that view is absent.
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

public final class ItemSubClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's BorderTextView, so the layout's tvContent must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BorderTextView tvContent;

  private ItemSubClassifyBinding(@NonNull FrameLayout rootView,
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
  public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, which keeps root as the item and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_sub_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubClassifyBinding bind(@NonNull View rootView) {
    String missingId;
    BorderTextView tvContent = rootView.findViewById(R.id.tvContent);
    if (tvContent == null) {
      missingId = "tvContent";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSubClassifyBinding((FrameLayout) rootView, tvContent);
  }
}
