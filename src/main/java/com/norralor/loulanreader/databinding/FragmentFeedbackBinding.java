/*
 * Holds typed references to the fragment_feedback layout, whose root is a NestedScrollView, and to
 * nine views found under it: a ConstraintLayout, three EditTexts, two RecyclerViews and three
 * TextViews. Callers either inflate through one of the overloads, which passes the new tree to
 * bind, or call bind on an existing tree. bind checks the nine IDs in order and throws on the
 * first one absent, so a returned binding has every field set.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView rvFeedbackClassify;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvTips;

  private FragmentFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etContent, @NonNull EditText etEmail,
      @NonNull EditText etTitle, @NonNull RecyclerView rvFeedbackClassify,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCommit, @NonNull TextView tvFontCount,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.etTitle = etTitle;
    this.rvFeedbackClassify = rvFeedbackClassify;
    this.rvImages = rvImages;
    this.tvCommit = tvCommit;
    this.tvFontCount = tvFontCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // This is only valid with a non-null parent; a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      missingId = "etEmail";
      EditText etEmail = rootView.findViewById(R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etTitle";
      EditText etTitle = rootView.findViewById(R.id.etTitle);
      if (etTitle == null) {
        break missingId;
      }

      missingId = "rvFeedbackClassify";
      // The two RecyclerViews are told apart only by their IDs. If those IDs were swapped in the
      // layout, binding would still succeed but each field would get the other list.
      RecyclerView rvFeedbackClassify = rootView.findViewById(R.id.rvFeedbackClassify);
      if (rvFeedbackClassify == null) {
        break missingId;
      }

      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(R.id.rvImages);
      if (rvImages == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvFontCount";
      TextView tvFontCount = rootView.findViewById(R.id.tvFontCount);
      if (tvFontCount == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Casting to NestedScrollView means bind only accepts a tree whose root is that class; any
      // other root throws ClassCastException here.
      return new FragmentFeedbackBinding((NestedScrollView) rootView, clContent, etContent, etEmail,
          etTitle, rvFeedbackClassify, rvImages, tvCommit, tvFontCount, tvTips);
    }
    // Lookups stop at the first miss: a layout lacking etEmail throws with "etEmail" and never
    // searches etTitle or the views after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
