/*
 * Binds the confirm dialog. inflate builds dialog_confirm, and bind looks up three plain Views and
 * four TextViews and keeps them with the root ConstraintLayout. The first missing ID stops the
 * lookups and throws, so a holder exists only when all seven views were found.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three line fields are plain Views, so bind checks them for presence only, never for type.
   */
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
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View lineContent,
      @NonNull View lineContentV, @NonNull View lineTitle, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind to cast; when attaching
    // is asked for, addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    missing: {
      missingId = "lineContent";
      View lineContent = rootView.findViewById(R.id.lineContent);
      if (lineContent == null) {
        break missing;
      }

      missingId = "lineContentV";
      View lineContentV = rootView.findViewById(R.id.lineContentV);
      if (lineContentV == null) {
        break missing;
      }

      missingId = "lineTitle";
      View lineTitle = rootView.findViewById(R.id.lineTitle);
      if (lineTitle == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missing;
      }

      // If tvNegative is absent while the four earlier views were found, the message ends in
      // "tvNegative", and tvPositive and tvTitle are never searched.
      missingId = "tvNegative";
      TextView tvNegative = (TextView) rootView.findViewById(R.id.tvNegative);
      if (tvNegative == null) {
        break missing;
      }

      missingId = "tvPositive";
      TextView tvPositive = (TextView) rootView.findViewById(R.id.tvPositive);
      if (tvPositive == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missing;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // lookups.
      return new DialogConfirmBinding((ConstraintLayout) rootView, lineContent, lineContentV,
          lineTitle, tvContent, tvNegative, tvPositive, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
