/*
 * Gathers twenty-five views of the dialog_sign_success layout, beneath its LinearLayout root, into
 * final public fields. These are a close image, seven ivSelect images, a Space named line, seven
 * rlDay containers, seven tvDay texts, tvTips and tvTitle. inflate produces the tree and delegates
 * to bind. bind walks the ids in a fixed order and calls the private constructor only after all
 * twenty-five lookups succeed. Callers that already hold an inflated tree may call bind directly.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivSelect1 through ivSelect7 are separate fields, not an array, so code that loops over the
   * seven must name each one.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  @NonNull
  public final ImageView ivSelect7;

  /**
   * line is an android.widget.Space, so it draws nothing, yet binding still requires it to be
   * present in the layout.
   */
  @NonNull
  public final Space line;

  /**
   * rlDay1 through rlDay7 are typed ConstraintLayout. The layout must use that class for each of
   * them, or the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlDay1;

  @NonNull
  public final ConstraintLayout rlDay2;

  @NonNull
  public final ConstraintLayout rlDay3;

  @NonNull
  public final ConstraintLayout rlDay4;

  @NonNull
  public final ConstraintLayout rlDay5;

  @NonNull
  public final ConstraintLayout rlDay6;

  @NonNull
  public final ConstraintLayout rlDay7;

  /**
   * tvDay1 through tvDay7 follow the same numbering as the ivSelect and rlDay groups. Nothing in
   * this class links a given tvDay to its matching rlDay beyond the shared suffix.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order in which bind looks the views up and must stay in step with
   * the call at the end of bind. Most parameters share a type, so a swap would still compile.
   */
  private DialogSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6,
      @NonNull ImageView ivSelect7, @NonNull Space line, @NonNull ConstraintLayout rlDay1,
      @NonNull ConstraintLayout rlDay2, @NonNull ConstraintLayout rlDay3,
      @NonNull ConstraintLayout rlDay4, @NonNull ConstraintLayout rlDay5,
      @NonNull ConstraintLayout rlDay6, @NonNull ConstraintLayout rlDay7, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView tvDay4,
      @NonNull TextView tvDay5, @NonNull TextView tvDay6, @NonNull TextView tvDay7,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.ivSelect7 = ivSelect7;
    this.line = line;
    this.rlDay1 = rlDay1;
    this.rlDay2 = rlDay2;
    this.rlDay3 = rlDay3;
    this.rlDay4 = rlDay4;
    this.rlDay5 = rlDay5;
    this.rlDay6 = rlDay6;
    this.rlDay7 = rlDay7;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own LinearLayout root, which
    // bind casts. Attaching, if asked for, happens with addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its id name.
    int id;
    // For example, if rlDay3 is missing, the lookups for ivClose, ivSelect1 to ivSelect7, line,
    // rlDay1 and rlDay2 all succeed. The twelfth lookup then returns null and the exception names
    // rlDay3, so the remaining thirteen ids are never checked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.ivSelect2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.ivSelect3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.ivSelect4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.ivSelect5;
      ImageView ivSelect5 = rootView.findViewById(id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.ivSelect6;
      ImageView ivSelect6 = rootView.findViewById(id);
      if (ivSelect6 == null) {
        break missingId;
      }

      id = R.id.ivSelect7;
      ImageView ivSelect7 = rootView.findViewById(id);
      if (ivSelect7 == null) {
        break missingId;
      }

      // A view with this id that is not a Space fails at this assignment with ClassCastException,
      // not with the missing-view exception below.
      id = R.id.line;
      Space line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlDay1;
      ConstraintLayout rlDay1 = rootView.findViewById(id);
      if (rlDay1 == null) {
        break missingId;
      }

      id = R.id.rlDay2;
      ConstraintLayout rlDay2 = rootView.findViewById(id);
      if (rlDay2 == null) {
        break missingId;
      }

      id = R.id.rlDay3;
      ConstraintLayout rlDay3 = rootView.findViewById(id);
      if (rlDay3 == null) {
        break missingId;
      }

      id = R.id.rlDay4;
      ConstraintLayout rlDay4 = rootView.findViewById(id);
      if (rlDay4 == null) {
        break missingId;
      }

      id = R.id.rlDay5;
      ConstraintLayout rlDay5 = rootView.findViewById(id);
      if (rlDay5 == null) {
        break missingId;
      }

      id = R.id.rlDay6;
      ConstraintLayout rlDay6 = rootView.findViewById(id);
      if (rlDay6 == null) {
        break missingId;
      }

      id = R.id.rlDay7;
      ConstraintLayout rlDay7 = rootView.findViewById(id);
      if (rlDay7 == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = rootView.findViewById(id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      TextView tvDay3 = rootView.findViewById(id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tvDay4;
      TextView tvDay4 = rootView.findViewById(id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tvDay5;
      TextView tvDay5 = rootView.findViewById(id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tvDay6;
      TextView tvDay6 = rootView.findViewById(id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tvDay7;
      TextView tvDay7 = rootView.findViewById(id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast comes after all twenty-five lookups, so a wrong
      // root type is only detected once every view has been found.
      return new DialogSignSuccessBinding((LinearLayout) rootView, ivClose, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, ivSelect5, ivSelect6, ivSelect7, line, rlDay1, rlDay2, rlDay3,
          rlDay4, rlDay5, rlDay6, rlDay7, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7,
          tvTips, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the name comes from the
    // one view that was missing.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
