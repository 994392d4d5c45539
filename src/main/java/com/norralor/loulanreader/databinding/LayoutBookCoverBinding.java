/*
 * Binds the layout_book_cover layout, a FrameLayout root holding the ImageView ivBcvCover and the
 * TextView tvBcvName. inflate creates the view tree and bind resolves both children, so callers
 * get either a binding with both fields set or an exception.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class LayoutBookCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBcvCover;

  @NonNull
  public final TextView tvBcvName;

  private LayoutBookCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBcvCover,
      @NonNull TextView tvBcvName) {
    this.rootView = rootView;
    this.ivBcvCover = ivBcvCover;
    this.tvBcvName = tvBcvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root; addView then attaches it to
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookCoverBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The cover image is checked before the name. If both are missing, the exception names only
    // ivBcvCover, because the first failed lookup breaks straight to the throw.
    missingId: {
      id = R.id.ivBcvCover;
      missingId = "ivBcvCover";
      ImageView ivBcvCover = rootView.findViewById(id);
      if (ivBcvCover == null) {
        break missingId;
      }

      id = R.id.tvBcvName;
      missingId = "tvBcvName";
      TextView tvBcvName = rootView.findViewById(id);
      if (tvBcvName == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout raises ClassCastException.
      return new LayoutBookCoverBinding((FrameLayout) rootView, ivBcvCover, tvBcvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
