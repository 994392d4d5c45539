/*
 * Holds typed references to the fragment_feedback_record layout: a ConstraintLayout root, a
 * SmartRefreshLayout refresh container and a RecyclerView. Either inflate overload builds the tree
 * and passes it to bind, which finds both children by ID and builds the binding only if both
 * exist.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFeedback;

  private FragmentFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFeedback) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFeedback = rvFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The parent only
    // shapes its layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.fragment_feedback_record, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackRecordBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      // The assignment casts the found view to SmartRefreshLayout, so a view of another class
      // under refreshLayout throws ClassCastException rather than naming a missing ID.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvFeedback";
      RecyclerView rvFeedback = rootView.findViewById(R.id.rvFeedback);
      if (rvFeedback == null) {
        break missingId;
      }

      return new FragmentFeedbackRecordBinding((ConstraintLayout) rootView, refreshLayout,
          rvFeedback);
    }
    // For example, if refreshLayout exists but rvFeedback does not, missingId holds "rvFeedback"
    // when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
