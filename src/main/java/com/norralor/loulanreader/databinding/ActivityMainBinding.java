/*
 * Gives typed access to the activity_main layout: a RelativeLayout root plus eighteen children,
 * among them one CardView, six FrameLayouts, four ImageViews, a LinearLayout and six TextViews.
 * inflate turns the layout resource into views and hands the root to bind, and bind can also be
 * called on a view inflated elsewhere. bind checks the children one at a time. It either builds
 * the binding from all eighteen or throws, naming the first one absent.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other fields it stays private; getRoot is the only way out, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An androidx CardView; bind requires the view under this ID to be a CardView or a subclass.
   */
  @NonNull
  public final CardView cardSign;

  @NonNull
  public final FrameLayout flBookStore;

  @NonNull
  public final FrameLayout flBookcase;

  @NonNull
  public final FrameLayout flClassify;

  @NonNull
  public final FrameLayout flCommunity;

  /**
   * All six FrameLayout fields are looked up separately and none is derived from another, so
   * removing one ID from the layout breaks bind even if the others remain.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivTransport;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBookStore;

  @NonNull
  public final TextView tvBookcase;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvMine;

  /**
   * Private constructor that only stores its arguments; all checking happens in bind before it is
   * called.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSign,
      @NonNull FrameLayout flBookStore, @NonNull FrameLayout flBookcase,
      @NonNull FrameLayout flClassify, @NonNull FrameLayout flCommunity,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flMine, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPost, @NonNull ImageView ivRecommend, @NonNull ImageView ivTransport,
      @NonNull LinearLayout llBottom, @NonNull TextView tvBookStore, @NonNull TextView tvBookcase,
      @NonNull TextView tvClassify, @NonNull TextView tvCommunity, @NonNull TextView tvDaySign,
      @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.cardSign = cardSign;
    this.flBookStore = flBookStore;
    this.flBookcase = flBookcase;
    this.flClassify = flClassify;
    this.flCommunity = flCommunity;
    this.flContainer = flContainer;
    this.flMine = flMine;
    this.ivMenu = ivMenu;
    this.ivPost = ivPost;
    this.ivRecommend = ivRecommend;
    this.ivTransport = ivTransport;
    this.llBottom = llBottom;
    this.tvBookStore = tvBookStore;
    this.tvBookcase = tvBookcase;
    this.tvClassify = tvClassify;
    this.tvCommunity = tvCommunity;
    this.tvDaySign = tvDaySign;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams built for a parent's type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The view is inflated detached, then added
    // with addView when requested, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // Every lookup below follows one pattern: set id, find the view, and break out on null. The
    // end of the block is never reached by falling through, because its last statement returns.
    missingId: {
      id = R.id.cardSign;
      // The generic findViewById result is cast to CardView at this assignment; a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      CardView cardSign = rootView.findViewById(id);
      if (cardSign == null) {
        break missingId;
      }

      id = R.id.flBookStore;
      FrameLayout flBookStore = rootView.findViewById(id);
      if (flBookStore == null) {
        break missingId;
      }

      id = R.id.flBookcase;
      FrameLayout flBookcase = rootView.findViewById(id);
      if (flBookcase == null) {
        break missingId;
      }

      id = R.id.flClassify;
      FrameLayout flClassify = rootView.findViewById(id);
      if (flClassify == null) {
        break missingId;
      }

      id = R.id.flCommunity;
      FrameLayout flCommunity = rootView.findViewById(id);
      if (flCommunity == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flMine;
      FrameLayout flMine = rootView.findViewById(id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = rootView.findViewById(id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ivTransport;
      ImageView ivTransport = rootView.findViewById(id);
      if (ivTransport == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvBookStore;
      TextView tvBookStore = rootView.findViewById(id);
      if (tvBookStore == null) {
        break missingId;
      }

      id = R.id.tvBookcase;
      TextView tvBookcase = rootView.findViewById(id);
      if (tvBookcase == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvDaySign;
      TextView tvDaySign = rootView.findViewById(id);
      if (tvDaySign == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      // The root itself is cast here, which is why this binding only fits a layout whose root is a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, cardSign, flBookStore, flBookcase,
          flClassify, flCommunity, flContainer, flMine, ivMenu, ivPost, ivRecommend, ivTransport,
          llBottom, tvBookStore, tvBookcase, tvClassify, tvCommunity, tvDaySign, tvMine);
    }
    // Converts the numeric ID back to its entry name. If everything up to ivPost is found but
    // ivRecommend is missing, the message reads "Missing required view with ID: ivRecommend".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
