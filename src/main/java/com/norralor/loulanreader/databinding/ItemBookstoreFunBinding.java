/*
 * Binds the item_bookstore_fun layout: a ConstraintLayout root with five TextViews (btnBookList,
 * btnRanking, btnRecharger, btnSign and btnVip), a SubRecyclerView rvSearchRecommend and a plain
 * View space. The inflate overloads inflate, optionally attach, then call bind, which finds the
 * seven children once and stores them in final fields for callers to configure.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.recycler.SubRecyclerView;

public final class ItemBookstoreFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers set text or listeners on it directly but cannot swap in another
   * view.
   */
  @NonNull
  public final TextView btnBookList;

  @NonNull
  public final TextView btnRanking;

  @NonNull
  public final TextView btnRecharger;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView btnVip;

  /**
   * The declared type is SubRecyclerView, so bind requires the view with id rvSearchRecommend to
   * be an instance of that class.
   */
  @NonNull
  public final SubRecyclerView rvSearchRecommend;

  @NonNull
  public final View space;

  private ItemBookstoreFunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBookList,
      @NonNull TextView btnRanking, @NonNull TextView btnRecharger, @NonNull TextView btnSign,
      @NonNull TextView btnVip, @NonNull SubRecyclerView rvSearchRecommend, @NonNull View space) {
    this.rootView = rootView;
    this.btnBookList = btnBookList;
    this.btnRanking = btnRanking;
    this.btnRecharger = btnRecharger;
    this.btnSign = btnSign;
    this.btnVip = btnVip;
    this.rvSearchRecommend = rvSearchRecommend;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; when attachToParent is true and parent
    // is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bookstore_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreFunBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the id being looked up at each step, so the NullPointerException after this
    // block reports the first child that could not be found.
    missingId: {
      missingId = "btnBookList";
      TextView btnBookList = rootView.findViewById(R.id.btnBookList);
      if (btnBookList == null) {
        break missingId;
      }

      missingId = "btnRanking";
      TextView btnRanking = rootView.findViewById(R.id.btnRanking);
      if (btnRanking == null) {
        break missingId;
      }

      missingId = "btnRecharger";
      TextView btnRecharger = rootView.findViewById(R.id.btnRecharger);
      if (btnRecharger == null) {
        break missingId;
      }

      missingId = "btnSign";
      TextView btnSign = rootView.findViewById(R.id.btnSign);
      if (btnSign == null) {
        break missingId;
      }

      missingId = "btnVip";
      TextView btnVip = rootView.findViewById(R.id.btnVip);
      if (btnVip == null) {
        break missingId;
      }

      missingId = "rvSearchRecommend";
      // findViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at the assignment rather than reaching the null check.
      SubRecyclerView rvSearchRecommend = rootView.findViewById(R.id.rvSearchRecommend);
      if (rvSearchRecommend == null) {
        break missingId;
      }

      missingId = "space";
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemBookstoreFunBinding((ConstraintLayout) rootView, btnBookList, btnRanking,
          btnRecharger, btnSign, btnVip, rvSearchRecommend, space);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
