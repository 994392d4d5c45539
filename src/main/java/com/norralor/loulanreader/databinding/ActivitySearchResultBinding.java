/*
 * Binds the search-result screen: a query bar, a sort panel, a refresh container around the result
 * list, and several option labels. inflate loads R.layout.activity_search_result and calls bind.
 * bind looks up sixteen views by ID in a fixed order and passes them to the private constructor,
 * which stores them in final fields. A missing view stops the chain with a NullPointerException
 * naming that view. Unlike the other bindings in this package, the root here is a LinearLayout,
 * and getRoot returns that type.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its LinearLayout type lets callers use it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSelect;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSort;

  /**
   * Typed as SmartRefreshLayout, so the layout must use that class or a subclass under this ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * Reached only from bind once all sixteen lookups are non-null, so no field of a constructed
   * binding is null.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSelect, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSort,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvAbout, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvHot, @NonNull TextView tvPublish, @NonNull TextView tvRecommend,
      @NonNull TextView tvReply, @NonNull TextView tvSearch, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.cvSelect = cvSelect;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvSearchResult = rvSearchResult;
    this.tvAbout = tvAbout;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvHot = tvHot;
    this.tvPublish = tvPublish;
    this.tvRecommend = tvRecommend;
    this.tvReply = tvReply;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
  }

  /**
   * The narrowed return type satisfies ViewBinding.getRoot while giving callers the LinearLayout
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither sized by a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. The parent only supplies
    // layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in declaration order, cvSelect first and tvSort last. Each stores its name
    // before searching, so the first null jumps past the return with that name set. Views after it
    // are not checked. For example, if only tvSort is missing, fifteen lookups succeed and the
    // exception names tvSort.
    missingId: {
      missingId = "cvSelect";
      CardView cvSelect = (CardView) rootView.findViewById(R.id.cvSelect);
      if (cvSelect == null) {
        break missingId;
      }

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

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llSort";
      LinearLayout llSort = (LinearLayout) rootView.findViewById(R.id.llSort);
      if (llSort == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // If the view under R.id.refreshLayout is some other class, this cast throws
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvSearchResult";
      RecyclerView rvSearchResult = (RecyclerView) rootView.findViewById(R.id.rvSearchResult);
      if (rvSearchResult == null) {
        break missingId;
      }

      missingId = "tvAbout";
      TextView tvAbout = (TextView) rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = (TextView) rootView.findViewById(R.id.tvCommit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvHot";
      TextView tvHot = (TextView) rootView.findViewById(R.id.tvHot);
      if (tvHot == null) {
        break missingId;
      }

      missingId = "tvPublish";
      TextView tvPublish = (TextView) rootView.findViewById(R.id.tvPublish);
      if (tvPublish == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = (TextView) rootView.findViewById(R.id.tvRecommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = (TextView) rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = (TextView) rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = (TextView) rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the field type; any other root
      // throws ClassCastException.
      return new ActivitySearchResultBinding((LinearLayout) rootView, cvSelect, etSearch, ivBack,
          ivSearch, llSort, refreshLayout, rvSearchResult, tvAbout, tvCancel, tvCommit, tvHot,
          tvPublish, tvRecommend, tvReply, tvSearch, tvSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
