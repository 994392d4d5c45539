/*
 * Holds typed references to the views of the fragment_chapter layout: a ConstraintLayout root, a
 * RecyclerView and three TextViews. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by ID once and only then constructs the instance. bind also accepts
 * a tree inflated elsewhere, and every field is final, so the references stay fixed for the life
 * of the binding.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class FragmentChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvSort;

  private FragmentChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvBookName,
      @NonNull TextView tvBookStatus, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it.
    // attachToRoot is false and attaching happens below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "rvChapter";
      RecyclerView rvChapter = rootView.findViewById(R.id.rvChapter);
      if (rvChapter == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvBookStatus";
      TextView tvBookStatus = rootView.findViewById(R.id.tvBookStatus);
      if (tvBookStatus == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException even when all four children exist.
      return new FragmentChapterBinding((ConstraintLayout) rootView, rvChapter, tvBookName,
          tvBookStatus, tvSort);
    }
    // Only a break reaches this line: if tvBookStatus is absent, missingId still reads
    // "tvBookStatus" and tvSort is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
