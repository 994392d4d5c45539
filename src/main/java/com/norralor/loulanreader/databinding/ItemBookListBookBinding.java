/*
 * Binds the item_book_list_book layout: an EditText, four ImageViews and five TextViews under a
 * ConstraintLayout root. Inflating goes through bind, which resolves each child by id in a fixed
 * order, starting with the EditText. Bind builds the binding only after all ten lookups succeed
 * and otherwise throws with the name of the first id it could not find. All fields are final and
 * set once in the private constructor, so the view set of a binding never changes.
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
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookListBookBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns this same object.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; its type is checked by the assignment in bind.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivCover;

  /**
   * ivSelect and ivUnSelected are separate views with their own ids, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUnSelected;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eleven arguments arrive non-null, because bind calls this only after every lookup has
   * passed.
   */
  private ItemBookListBookBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivCover, @NonNull ImageView ivSelect,
      @NonNull ImageView ivUnSelected, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvDesc, @NonNull TextView tvHot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivBookCover = ivBookCover;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.ivUnSelected = ivUnSelected;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDesc = tvDesc;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.item_book_list_book, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any lookup skips the return at the end of the block and lands on the error
    // path, with id naming the view that was not found.
    missingId: {
      id = R.id.etReason;
      // Because EditText extends TextView, a plain TextView under this id would fail here with
      // ClassCastException rather than with the missing-view message.
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivUnSelected;
      ImageView ivUnSelected = rootView.findViewById(id);
      if (ivUnSelected == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemBookListBookBinding((ConstraintLayout) rootView, etReason, ivBookCover,
          ivCover, ivSelect, ivUnSelected, tvAuthor, tvBookName, tvDesc, tvHot, tvTitle);
    }
    // For example, a layout lacking ivUnSelected but containing every earlier view yields "Missing
    // required view with ID: ivUnSelected".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
