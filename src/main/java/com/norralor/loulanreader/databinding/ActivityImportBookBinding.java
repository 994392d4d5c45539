/*
 * Wraps the activity_import_book layout in an object with a final, typed field for the root and
 * for each of ten child views. Both inflate methods end in bind, which can also take a view
 * inflated elsewhere. bind builds the binding only when all ten views are found and otherwise
 * throws, so a returned binding never holds null.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityImportBookBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, so bind requires
   * the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPreLevel;

  @NonNull
  public final TextView tvSearch;

  private ActivityImportBookBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull Group groupSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llPath, @NonNull RecyclerView rvList, @NonNull TextView tvImport,
      @NonNull TextView tvPath, @NonNull TextView tvPreLevel, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupSearch = groupSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llPath = llPath;
    this.rvList = rvList;
    this.tvImport = tvImport;
    this.tvPath = tvPath;
    this.tvPreLevel = tvPreLevel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though inflate never attaches here, so LayoutParams are still
    // generated for the parent's type; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_import_book, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true,
    // even though it is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of the labelled block, id
    // still names the view that was missing.
    missingId: {
      id = R.id.etSearch;
      // findViewById searches the root and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException here
      // rather than returning null.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupSearch;
      Group groupSearch = rootView.findViewById(id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llPath;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPreLevel;
      TextView tvPreLevel = rootView.findViewById(id);
      if (tvPreLevel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityImportBookBinding((ConstraintLayout) rootView, etSearch, groupSearch,
          ivBack, ivSearch, llPath, rvList, tvImport, tvPath, tvPreLevel, tvSearch);
    }
    // For example, if etSearch resolves but groupSearch does not, id is R.id.groupSearch and the
    // message reads "Missing required view with ID: groupSearch".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
