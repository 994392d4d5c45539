/*
 * Wraps the book-detail "more" dialog layout, whose root LinearLayoutCompat is the only view it
 * holds; inflate builds dialog_book_detail_more and bind casts that root.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class DialogBookDetailMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private DialogBookDetailMoreBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDetailMoreBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would fail on a null argument, and casting null
    // succeeds, so this check keeps a holder from storing a null root; the message names only the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBookDetailMoreBinding((LinearLayoutCompat) rootView);
  }
}
