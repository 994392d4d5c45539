/*
 * Binds the activity_post_book layout, whose root is a NestedScrollView, and exposes nineteen
 * required child views as final fields. These are four EditTexts, an ImageView, three
 * LinearLayouts, two RadioButtons, two RecyclerViews and seven TextViews. The inflate overloads
 * create the tree from the layout resource and hand its root to bind, which checks the IDs one by
 * one in the order listed and builds the binding only when every one resolves. The object holds no
 * state beyond these references and stays tied to the exact view tree given to bind.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityPostBookBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final LinearLayout llBookTitle;

  /**
   * rbFinished and rbUpdating are looked up independently; the binding neither groups them nor
   * checks their state.
   */
  @NonNull
  public final RadioButton rbFinished;

  @NonNull
  public final RadioButton rbUpdating;

  /**
   * recyclerview and recyclerview2 are separate views, and the binding sets no adapter or layout
   * manager on either, leaving both to the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvManage;

  /**
   * Private so that instances only come from bind, which passes each reference only after its null
   * check.
   */
  private ActivityPostBookBinding(@NonNull NestedScrollView rootView, @NonNull EditText etAuthor,
      @NonNull EditText etBookName, @NonNull EditText etDesc, @NonNull EditText etTag,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBook, @NonNull LinearLayout llBookInfo,
      @NonNull LinearLayout llBookTitle, @NonNull RadioButton rbFinished,
      @NonNull RadioButton rbUpdating, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview2, @NonNull TextView tvBookTitle,
      @NonNull TextView tvCheck, @NonNull TextView tvCommit, @NonNull TextView tvCover,
      @NonNull TextView tvDelete, @NonNull TextView tvFileName, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.etAuthor = etAuthor;
    this.etBookName = etBookName;
    this.etDesc = etDesc;
    this.etTag = etTag;
    this.ivCover = ivCover;
    this.llBook = llBook;
    this.llBookInfo = llBookInfo;
    this.llBookTitle = llBookTitle;
    this.rbFinished = rbFinished;
    this.rbUpdating = rbUpdating;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.tvBookTitle = tvBookTitle;
    this.tvCheck = tvCheck;
    this.tvCommit = tvCommit;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvFileName = tvFileName;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and attachToParent false, so the
    // root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself rather than the
    // parent; the parent, if given, only decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_post_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBookBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "etAuthor";
      // This is the first lookup, and each later one runs only if all before it found their view.
      // With nineteen views, a fault in the last ID is reached only after eighteen successful
      // searches.
      EditText etAuthor = rootView.findViewById(R.id.etAuthor);
      if (etAuthor == null) {
        break missingId;
      }

      missingId = "etBookName";
      EditText etBookName = rootView.findViewById(R.id.etBookName);
      if (etBookName == null) {
        break missingId;
      }

      missingId = "etDesc";
      EditText etDesc = rootView.findViewById(R.id.etDesc);
      if (etDesc == null) {
        break missingId;
      }

      missingId = "etTag";
      EditText etTag = rootView.findViewById(R.id.etTag);
      if (etTag == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "llBook";
      LinearLayout llBook = rootView.findViewById(R.id.llBook);
      if (llBook == null) {
        break missingId;
      }

      missingId = "llBookInfo";
      LinearLayout llBookInfo = rootView.findViewById(R.id.llBookInfo);
      if (llBookInfo == null) {
        break missingId;
      }

      missingId = "llBookTitle";
      LinearLayout llBookTitle = rootView.findViewById(R.id.llBookTitle);
      if (llBookTitle == null) {
        break missingId;
      }

      missingId = "rbFinished";
      RadioButton rbFinished = rootView.findViewById(R.id.rbFinished);
      if (rbFinished == null) {
        break missingId;
      }

      missingId = "rbUpdating";
      RadioButton rbUpdating = rootView.findViewById(R.id.rbUpdating);
      if (rbUpdating == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "recyclerview2";
      RecyclerView recyclerview2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerview2 == null) {
        break missingId;
      }

      missingId = "tvBookTitle";
      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        break missingId;
      }

      missingId = "tvCheck";
      TextView tvCheck = rootView.findViewById(R.id.tvCheck);
      if (tvCheck == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvCover";
      TextView tvCover = rootView.findViewById(R.id.tvCover);
      if (tvCover == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(R.id.tvFileName);
      if (tvFileName == null) {
        break missingId;
      }

      missingId = "tvManage";
      TextView tvManage = rootView.findViewById(R.id.tvManage);
      if (tvManage == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView and throws ClassCastException
      // otherwise, even after every lookup has succeeded.
      return new ActivityPostBookBinding((NestedScrollView) rootView, etAuthor, etBookName, etDesc,
          etTag, ivCover, llBook, llBookInfo, llBookTitle, rbFinished, rbUpdating, recyclerview,
          recyclerview2, tvBookTitle, tvCheck, tvCommit, tvCover, tvDelete, tvFileName, tvManage);
    }
    // Control arrives here only through a break, so missingId names the earliest absent view in
    // lookup order; for example, it is tvCover when etAuthor through tvCommit exist but tvCover
    // does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
