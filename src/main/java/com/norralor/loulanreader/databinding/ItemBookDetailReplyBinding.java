/*
 * Binds the item_book_detail_reply layout: a ConstraintLayout root holding a FrameLayout, three
 * plain Views, a RecyclerView, another spacer View and two TextViews. inflate creates the tree
 * detached and attaches it only on request. bind resolves all eight children before the private
 * constructor runs, so a constructed binding never holds a null field. If any child is absent,
 * bind throws a NullPointerException whose message names the first one it failed to find.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ItemBookDetailReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAllReply;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final View listLine;

  /**
   * Looked up with R.id.rvRecommend; the failure message uses that same name.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTitle;

  private ItemBookDetailReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAllReply, @NonNull View line, @NonNull View lineSpace,
      @NonNull View listLine, @NonNull RecyclerView rvRecommend, @NonNull View space,
      @NonNull TextView tvReply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAllReply = flAllReply;
    this.line = line;
    this.lineSpace = lineSpace;
    this.listLine = listLine;
    this.rvRecommend = rvRecommend;
    this.space = space;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand below, and with attachToParent
    // true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_book_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailReplyBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null. For example, when only tvTitle is
    // absent the seven earlier lookups succeed and the message ends in tvTitle.
    missingId: {
      missingId = "flAllReply";
      FrameLayout flAllReply = (FrameLayout) rootView.findViewById(R.id.flAllReply);
      if (flAllReply == null) {
        break missingId;
      }

      missingId = "line";
      // line, lineSpace, listLine and space are kept as plain View, so any view type with these
      // IDs is accepted without a cast.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "lineSpace";
      View lineSpace = rootView.findViewById(R.id.lineSpace);
      if (lineSpace == null) {
        break missingId;
      }

      missingId = "listLine";
      View listLine = rootView.findViewById(R.id.listLine);
      if (listLine == null) {
        break missingId;
      }

      missingId = "rvRecommend";
      RecyclerView rvRecommend = (RecyclerView) rootView.findViewById(R.id.rvRecommend);
      if (rvRecommend == null) {
        break missingId;
      }

      missingId = "space";
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvReply";
      TextView tvReply = (TextView) rootView.findViewById(R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ItemBookDetailReplyBinding((ConstraintLayout) rootView, flAllReply, line, lineSpace,
          listLine, rvRecommend, space, tvReply, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
