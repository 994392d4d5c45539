/*
 * Gives typed access to five views in a LinearLayout root: the EditText etPage, the TextViews
 * btnOk, tvNext and tvPre, and the LinearLayout layoutPage. Both inflate overloads end in bind,
 * which looks the five up in that order and throws NullPointerException naming the first absent
 * one, so a returned binding never holds a null field.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * A view binding class for the layout {@code item_page.xml}.
 */
public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etPage;

  /**
   * Found by ID under the root, and separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private ItemPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etPage, @NonNull LinearLayout layoutPage, @NonNull TextView tvNext,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPage = etPage;
    this.layoutPage = layoutPage;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root. addView follows only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up, reported if it is missing.
    String missingId;
    // There are five lookups in a row: if btnOk and etPage are found but layoutPage is not, the
    // lookups for tvNext and tvPre are skipped and the message names layoutPage.
    missingId: {
      missingId = "btnOk";
      TextView btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "etPage";
      EditText etPage = rootView.findViewById(R.id.etPage);
      if (etPage == null) {
        break missingId;
      }

      missingId = "layoutPage";
      LinearLayout layoutPage = rootView.findViewById(R.id.layoutPage);
      if (layoutPage == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(R.id.tvPre);
      if (tvPre == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemPageBinding((LinearLayout) rootView, btnOk, etPage, layoutPage, tvNext, tvPre);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
