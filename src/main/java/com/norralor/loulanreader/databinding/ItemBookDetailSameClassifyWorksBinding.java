/*
 * Binds the item_book_detail_same_classify_works layout, a ConstraintLayout root holding a
 * RecyclerView, a spacer view and two TextViews, to typed fields. The inflate overloads create the
 * layout and hand its root to bind, which resolves the four children in a fixed order and
 * constructs the binding only when all are present. If any one is missing, bind throws instead of
 * returning a partly filled object.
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

public final class ItemBookDetailSameClassifyWorksBinding implements ViewBinding {
  /**
   * The layout root given to bind, exposed through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found by id like the other children; bind does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTitle;

  private ItemBookDetailSameClassifyWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull View space, @NonNull TextView tvChange,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.space = space;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailSameClassifyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailSameClassifyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when asked, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_book_detail_same_classify_works, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailSameClassifyWorksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to the same error path, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemBookDetailSameClassifyWorksBinding((ConstraintLayout) rootView, rvList, space,
          tvChange, tvTitle);
    }
    // For example, a layout without tvChange produces "Missing required view with ID: tvChange".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
