/*
 * Binds the classify dialog. inflate builds dialog_classify, and bind finds two title-bar
 * containers, a RecyclerView list, a plain View and a title TextView, storing them with the root
 * LinearLayout. Lookups go in a fixed order, and the first missing ID aborts with an exception, so
 * a returned holder has all five fields set.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class DialogClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * The list is only held here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Held as a plain View, so any view class with this ID passes bind; only its absence fails.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private DialogClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flTitleBar,
      @NonNull RecyclerView rvList, @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleBar = flTitleBar;
    this.rvList = rvList;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root here; when attachToParent is true the root is
    // added with addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassifyBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    missing: {
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missing;
      }

      missingId = "flTitleBar";
      FrameLayout flTitleBar = (FrameLayout) rootView.findViewById(R.id.flTitleBar);
      if (flTitleBar == null) {
        break missing;
      }

      missingId = "rvList";
      RecyclerView rvList = (RecyclerView) rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missing;
      }

      missingId = "titleLine";
      // No cast is applied, unlike the other lookups, so this step can fail only when the ID is
      // absent.
      View titleLine = rootView.findViewById(R.id.titleLine);
      if (titleLine == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missing;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException after
      // all five lookups succeed.
      return new DialogClassifyBinding((LinearLayout) rootView, clTitleBar, flTitleBar, rvList,
          titleLine, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
