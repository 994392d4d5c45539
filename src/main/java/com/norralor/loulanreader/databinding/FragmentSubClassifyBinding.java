/*
 * Ties the views of the fragment_sub_classify layout to typed fields: a RecyclerView and five
 * TextViews under a LinearLayout root. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each child by ID in a fixed order and only then calls the private
 * constructor, so every public field is set once and is non-null. The first child not found stops
 * the lookups and raises a NullPointerException naming it. Callers keep the returned object and
 * reach the tree through getRoot.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class FragmentSubClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSort;

  private FragmentSubClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassify, @NonNull TextView tvHot, @NonNull TextView tvPublish,
      @NonNull TextView tvRecommend, @NonNull TextView tvReply, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rvClassify = rvClassify;
    this.tvHot = tvHot;
    this.tvPublish = tvPublish;
    this.tvRecommend = tvRecommend;
    this.tvReply = tvReply;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against a container,
    // and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root itself comes back rather than
    // the parent. Attaching is done by hand below when requested, which needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sub_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubClassifyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of this block leaves it holding the
    // name of the view that was not found. For example, if rvClassify and tvHot exist but
    // tvPublish does not, the message ends in tvPublish.
    missingId: {
      missingId = "rvClassify";
      RecyclerView rvClassify = (RecyclerView) rootView.findViewById(R.id.rvClassify);
      if (rvClassify == null) {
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

      missingId = "tvSort";
      TextView tvSort = (TextView) rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails with a
      // ClassCastException even after all six lookups succeed.
      return new FragmentSubClassifyBinding((LinearLayout) rootView, rvClassify, tvHot, tvPublish,
          tvRecommend, tvReply, tvSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
