/*
 * Binds the item_community_classify layout to a holder with a LinearLayout root, the fvClassify
 * FlowView and a space view. inflate creates the tree from the layout and delegates to bind. bind
 * looks up fvClassify and then space, and stops with a NullPointerException at the first one that
 * is absent. The holder is created only after both lookups succeed, and its fields are final.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.flowview.FlowView;

public final class ItemCommunityClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowView fvClassify;

  @NonNull
  public final View space;

  private ItemCommunityClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FlowView fvClassify, @NonNull View space) {
    this.rootView = rootView;
    this.fvClassify = fvClassify;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params come from parent; when attachToParent is true, addView
    // attaches the root afterwards, and this fails if parent is null.
    View root = inflater.inflate(R.layout.item_community_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fvClassify;
      FlowView fvClassify = rootView.findViewById(id);
      if (fvClassify == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a ConstraintLayout or any other root type
      // throws ClassCastException.
      return new ItemCommunityClassifyBinding((LinearLayout) rootView, fvClassify, space);
    }
    // For example, a tree that has fvClassify but lacks space leaves the block with id set to
    // R.id.space, so the message ends in "space".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
