/*
 * Exposes the eight named views of the dialog_read_vip_chapter layout as final public fields,
 * alongside its LinearLayout root. Inflation goes through the three-argument inflate, which hands
 * the new tree to bind. bind looks up each id in a fixed order and only then calls the private
 * constructor, so a built binding never holds a null view. A caller that already has an inflated
 * tree can call bind directly and skip inflation.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class DialogReadVipChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineContent;

  @NonNull
  public final View lineContentV;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null. Each field is set once and
   * never reassigned.
   */
  private DialogReadVipChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View lineContent, @NonNull View lineContentV, @NonNull View lineTitle,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineContent = lineContent;
    this.lineContentV = lineContentV;
    this.lineTitle = lineTitle;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadVipChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so no parent supplies its layout params. It stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVipChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // matching layout params, and the explicit addView below does the attaching. Passing
    // attachToParent true with a null parent therefore fails at that addView call.
    View root = inflater.inflate(R.layout.dialog_read_vip_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadVipChapterBinding bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its id name.
    int id;
    // For example, if the layout lacks lineTitle, the first three lookups succeed and id is left
    // at R.id.lineTitle. The exception then reads "Missing required view with ID: lineTitle", and
    // tvContent onward are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineContent;
      View lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineContentV;
      View lineContentV = rootView.findViewById(id);
      if (lineContentV == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException even when all eight views were found.
      return new DialogReadVipChapterBinding((LinearLayout) rootView, ivClose, lineContent,
          lineContentV, lineTitle, tvContent, tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
