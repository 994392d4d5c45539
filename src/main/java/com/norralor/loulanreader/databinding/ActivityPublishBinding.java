/*
 * Binds the activity_publish layout, rooted at a ConstraintLayout, to eleven required child views:
 * three plain Views, two EditTexts, a LinearLayout, a LinearLayoutCompat, a RecyclerView and three
 * TextViews. Callers obtain a binding either through inflate, which creates the tree from the
 * layout resource, or through bind on an existing tree, and both end in the same ordered ID
 * lookups. A binding is built only when every lookup succeeds, and its final fields then keep
 * pointing at that one tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class at this ID is accepted; the same holds for line1
   * and line2.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as LinearLayoutCompat, which is not a subclass of LinearLayout, so the view at this ID
   * must be LinearLayoutCompat or one of its subclasses.
   */
  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelectClassify;

  @NonNull
  public final TextView tvSelectSection;

  private ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llContent, @NonNull LinearLayoutCompat llSelect,
      @NonNull RecyclerView rvImages, @NonNull TextView tvPublish,
      @NonNull TextView tvSelectClassify, @NonNull TextView tvSelectSection) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.llContent = llContent;
    this.llSelect = llSelect;
    this.rvImages = rvImages;
    this.tvPublish = tvPublish;
    this.tvSelectClassify = tvSelectClassify;
    this.tvSelectSection = tvSelectSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "centerLine";
      // Lookups stop at the first absent ID, leaving the rest unsearched.
      View centerLine = rootView.findViewById(R.id.centerLine);
      if (centerLine == null) {
        break missingId;
      }

      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      missingId = "etTitle";
      EditText etTitle = rootView.findViewById(R.id.etTitle);
      if (etTitle == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llSelect";
      LinearLayoutCompat llSelect = rootView.findViewById(R.id.llSelect);
      if (llSelect == null) {
        break missingId;
      }

      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(R.id.rvImages);
      if (rvImages == null) {
        break missingId;
      }

      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(R.id.tvPublish);
      if (tvPublish == null) {
        break missingId;
      }

      missingId = "tvSelectClassify";
      TextView tvSelectClassify = rootView.findViewById(R.id.tvSelectClassify);
      if (tvSelectClassify == null) {
        break missingId;
      }

      missingId = "tvSelectSection";
      TextView tvSelectSection = rootView.findViewById(R.id.tvSelectSection);
      if (tvSelectSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityPublishBinding((ConstraintLayout) rootView, centerLine, etContent, etTitle,
          line1, line2, llContent, llSelect, rvImages, tvPublish, tvSelectClassify,
          tvSelectSection);
    }
    // Reached only by a break, so missingId is the name assigned just before the failed lookup;
    // for example, it is rvImages if every view before it was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
