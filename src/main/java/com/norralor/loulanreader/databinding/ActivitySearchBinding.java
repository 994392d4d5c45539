/*
 * Gathers the search screen's text field, icons, two RecyclerViews, labels and a spacer view into
 * final fields. Either inflate overload loads R.layout.activity_search and hands its root to bind.
 * bind resolves every view by ID, in a fixed order, and builds the binding through the private
 * constructor. If any view is absent, no binding is returned and bind throws. getRoot gives back
 * the ConstraintLayout that the other fields sit inside.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Declared as plain View, so no particular widget class is required under this ID.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Only bind reaches this constructor, after all ten lookups succeed, so every public field is
   * non-null for the life of the binding.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearHistory, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull View space, @NonNull TextView tvHotSearch, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.ivSearch = ivSearch;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.space = space;
    this.tvHotSearch = tvHotSearch;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root has no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root itself rather than the parent. The
    // parent still shapes the root's layout params. Attaching, if requested, happens on the
    // following lines.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run from etSearch down to tvSearchHistory. The first null breaks out with that
    // view's name already stored, so at most one missing ID is ever reported. For example, a
    // layout without ivClearHistory fails on the third lookup, and the later seven are never
    // searched.
    missingId: {
      missingId = "etSearch";
      EditText etSearch = (EditText) rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivClearHistory";
      ImageView ivClearHistory = (ImageView) rootView.findViewById(R.id.ivClearHistory);
      if (ivClearHistory == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "rvHotSearch";
      RecyclerView rvHotSearch = (RecyclerView) rootView.findViewById(R.id.rvHotSearch);
      if (rvHotSearch == null) {
        break missingId;
      }

      missingId = "rvSearchHistory";
      RecyclerView rvSearchHistory = (RecyclerView) rootView.findViewById(R.id.rvSearchHistory);
      if (rvSearchHistory == null) {
        break missingId;
      }

      missingId = "space";
      // No cast here, so any View subclass under R.id.space is accepted; only its absence fails.
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvHotSearch";
      TextView tvHotSearch = (TextView) rootView.findViewById(R.id.tvHotSearch);
      if (tvHotSearch == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = (TextView) rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "tvSearchHistory";
      TextView tvSearchHistory = (TextView) rootView.findViewById(R.id.tvSearchHistory);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here,
      // after all the lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivClearHistory, ivSearch, rvHotSearch, rvSearchHistory, space, tvHotSearch, tvSearch,
          tvSearchHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
