/*
 * Binds the item_community_head layout to a holder with a ConstraintLayout root, a BannerView,
 * five TextView buttons and a space view. inflate builds the tree and hands its root to bind. bind
 * walks the seven ids in a fixed order and exits at the first one that findViewById cannot
 * resolve. It then throws a NullPointerException carrying that id's entry name. A holder therefore
 * only exists with all seven children found, and its fields are final.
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
import com.norralor.loulanreader.widget.banner.BannerView;

public final class ItemCommunityHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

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

  @NonNull
  public final View space;

  private ItemCommunityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull TextView btnBookList, @NonNull TextView btnRanking,
      @NonNull TextView btnRecharger, @NonNull TextView btnSign, @NonNull TextView btnVip,
      @NonNull View space) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBookList = btnBookList;
    this.btnRanking = btnRanking;
    this.btnRecharger = btnRecharger;
    this.btnSign = btnSign;
    this.btnVip = btnVip;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the root's layout params tied to parent while
    // leaving attachment to the flag; attachToParent set to true needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_community_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findViewById searches the whole subtree under rootView; a view with this id that is not a
      // BannerView throws ClassCastException on assignment.
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnBookList;
      TextView btnBookList = rootView.findViewById(id);
      if (btnBookList == null) {
        break missingId;
      }

      id = R.id.btnRanking;
      TextView btnRanking = rootView.findViewById(id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.btnRecharger;
      TextView btnRecharger = rootView.findViewById(id);
      if (btnRecharger == null) {
        break missingId;
      }

      id = R.id.btnSign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnVip;
      TextView btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemCommunityHeadBinding((ConstraintLayout) rootView, bannerView, btnBookList,
          btnRanking, btnRecharger, btnSign, btnVip, space);
    }
    // Example: if btnRecharger and btnVip are both missing, the lookup stops at btnRecharger, so
    // the message is "Missing required view with ID: btnRecharger" and btnVip is never checked.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
