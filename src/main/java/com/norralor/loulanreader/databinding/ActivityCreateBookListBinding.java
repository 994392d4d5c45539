/*
 * Binds the views of the activity_create_book_list layout to typed final fields so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind resolves
 * fourteen views by id against that root. The private constructor then stores them with the root,
 * which getRoot returns. Binding succeeds as a whole or throws, so no half-filled instance is ever
 * built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityCreateBookListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type follows the cast in bind, so the layout's top element
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvAddFromBookcase;

  @NonNull
  public final TextView tvAddFromSearch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup there has returned non-null,
   * which is what backs the NonNull marks on the fields.
   */
  private ActivityCreateBookListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etDesc, @NonNull EditText etName,
      @NonNull ImageView ivLeft, @NonNull View line, @NonNull RecyclerView rvBooks,
      @NonNull TextView tvAddFromBookcase, @NonNull TextView tvAddFromSearch,
      @NonNull TextView tvDesc, @NonNull TextView tvPrivate, @NonNull TextView tvPublic,
      @NonNull TextView tvPublish, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.etDesc = etDesc;
    this.etName = etName;
    this.ivLeft = ivLeft;
    this.line = line;
    this.rvBooks = rvBooks;
    this.tvAddFromBookcase = tvAddFromBookcase;
    this.tvAddFromSearch = tvAddFromSearch;
    this.tvDesc = tvDesc;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
    this.tvPublish = tvPublish;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for its layout params, and attaching is left to addView
    // below. When attachToParent is true the parent must be non-null, since addView on a null
    // parent throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_create_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBookListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in field order, and each one sets id before testing, so when a break happens id
    // still holds the view that was not found. For example, if clTitleBar and etDesc are found but
    // etName is not, the break leaves id equal to R.id.etName and the exception reads Missing
    // required view with ID: etName.
    missingId: {
      id = R.id.clTitleBar;
      // findViewById is generic, so the result is cast to the local's type. A view of a different
      // class under this id throws ClassCastException here rather than breaking out.
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvBooks;
      RecyclerView rvBooks = rootView.findViewById(id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.tvAddFromBookcase;
      TextView tvAddFromBookcase = rootView.findViewById(id);
      if (tvAddFromBookcase == null) {
        break missingId;
      }

      id = R.id.tvAddFromSearch;
      TextView tvAddFromSearch = rootView.findViewById(id);
      if (tvAddFromSearch == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the bound root itself to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityCreateBookListBinding((LinearLayout) rootView, clTitleBar, etDesc, etName,
          ivLeft, line, rvBooks, tvAddFromBookcase, tvAddFromSearch, tvDesc, tvPrivate, tvPublic,
          tvPublish, tvSave, tvTitle);
    }
    // getResourceEntryName turns the numeric id into its entry name, so the message names the view
    // as written in the layout.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
