/*
 * Holds typed references to the views of the fragment_mine layout, whose top-level view is a
 * NestedScrollView. Callers get an instance either by inflating the layout through one of the two
 * inflate methods or by passing an already inflated view to bind. Both routes end in bind, which
 * finds every child view by ID and hands them all to the private constructor. After that the
 * object only keeps the references in final fields, each of them non-null. If any required ID is
 * missing from the layout, bind throws instead of returning a partly filled object.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

/**
 * Each public field refers to one view of fragment_mine, typed as declared for its ID. The private
 * rootView refers to the scroll view that contains them all.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top-level view of the layout, private and reachable only through getRoot. bind casts the view
   * it is given to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references in the layout. So this field and groupNotLogin each switch a whole set of views at
   * once.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupNotLogin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRechargeCard;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * line, notLogin and viewRedDot are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Typed as ConstraintLayout, not LinearLayout. Casting this field to LinearLayout fails, and
   * bind's lookup throws ClassCastException if the layout declares this ID with some other type.
   */
  @NonNull
  public final ConstraintLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final View notLogin;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvBookList;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCollectionBookcase;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvImportBookStack;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNetSite;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeCard;

  @NonNull
  public final TextView tvRecordScreen;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTodayReading;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWeiWang;

  @NonNull
  public final View viewRedDot;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. It
   * only stores each reference in the field of the same name.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clInfo, @NonNull Group groupLogin,
      @NonNull Group groupNotLogin, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRechargeCard, @NonNull ImageView ivSetting, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipIcon, @NonNull View line, @NonNull ConstraintLayout llCheckUpdate,
      @NonNull LinearLayout llClearCache, @NonNull View notLogin, @NonNull TextView tvAbout,
      @NonNull TextView tvAccount, @NonNull TextView tvAddGroup, @NonNull TextView tvBookList,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearCache,
      @NonNull TextView tvCollectionBookcase, @NonNull TextView tvDownload,
      @NonNull TextView tvFeedback, @NonNull TextView tvGold, @NonNull TextView tvHistory,
      @NonNull TextView tvImportBookStack, @NonNull TextView tvInvite, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTips, @NonNull TextView tvNetSite, @NonNull TextView tvRank,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeCard,
      @NonNull TextView tvRecordScreen, @NonNull TextView tvSign, @NonNull TextView tvSignature,
      @NonNull TextView tvTask, @NonNull TextView tvTheme, @NonNull TextView tvTodayReading,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvVip,
      @NonNull TextView tvWeiWang, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.groupLogin = groupLogin;
    this.groupNotLogin = groupNotLogin;
    this.ivAvatar = ivAvatar;
    this.ivRechargeCard = ivRechargeCard;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.ivVipIcon = ivVipIcon;
    this.line = line;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.notLogin = notLogin;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAddGroup = tvAddGroup;
    this.tvBookList = tvBookList;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvCollectionBookcase = tvCollectionBookcase;
    this.tvDownload = tvDownload;
    this.tvFeedback = tvFeedback;
    this.tvGold = tvGold;
    this.tvHistory = tvHistory;
    this.tvImportBookStack = tvImportBookStack;
    this.tvInvite = tvInvite;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvNetSite = tvNetSite;
    this.tvRank = tvRank;
    this.tvRecharge = tvRecharge;
    this.tvRechargeCard = tvRechargeCard;
    this.tvRecordScreen = tvRecordScreen;
    this.tvSign = tvSign;
    this.tvSignature = tvSignature;
    this.tvTask = tvTask;
    this.tvTheme = tvTheme;
    this.tvTodayReading = tvTodayReading;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVip = tvVip;
    this.tvWeiWang = tvWeiWang;
    this.viewRedDot = viewRedDot;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without a cast. It is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters generated from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine, adds it to parent when asked, then binds it. A missing view ID reaches
   * the caller as the exception thrown by bind.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own NestedScrollView rather than
    // parent, which is what bind must receive. A non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated fragment_mine view. rootView must be the layout's top-level
   * NestedScrollView itself, not a container holding it, because the root is cast rather than
   * searched for.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID name.
    String missingId;
    // The labeled block lets each failed lookup jump past the return with break. Control then
    // falls through to the throw, with missingId still holding the name set just before the
    // failing lookup. Java allows the label to reuse the variable's name because labels have their
    // own namespace.
    missingId: {
      missingId = "clInfo";
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // The assignment casts the result to ConstraintLayout, so a view of another type under this
      // ID throws ClassCastException here, before the null check.
      ConstraintLayout clInfo = rootView.findViewById(R.id.clInfo);
      if (clInfo == null) {
        // break skips every later lookup and the constructor call.
        break missingId;
      }

      missingId = "groupLogin";
      Group groupLogin = rootView.findViewById(R.id.groupLogin);
      if (groupLogin == null) {
        break missingId;
      }

      missingId = "groupNotLogin";
      Group groupNotLogin = rootView.findViewById(R.id.groupNotLogin);
      if (groupNotLogin == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivRechargeCard";
      ImageView ivRechargeCard = rootView.findViewById(R.id.ivRechargeCard);
      if (ivRechargeCard == null) {
        break missingId;
      }

      missingId = "ivSetting";
      ImageView ivSetting = rootView.findViewById(R.id.ivSetting);
      if (ivSetting == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(R.id.ivVipIcon);
      if (ivVipIcon == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "llCheckUpdate";
      ConstraintLayout llCheckUpdate = rootView.findViewById(R.id.llCheckUpdate);
      if (llCheckUpdate == null) {
        break missingId;
      }

      missingId = "llClearCache";
      LinearLayout llClearCache = rootView.findViewById(R.id.llClearCache);
      if (llClearCache == null) {
        break missingId;
      }

      missingId = "notLogin";
      View notLogin = rootView.findViewById(R.id.notLogin);
      if (notLogin == null) {
        break missingId;
      }

      missingId = "tvAbout";
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvAddGroup";
      TextView tvAddGroup = rootView.findViewById(R.id.tvAddGroup);
      if (tvAddGroup == null) {
        break missingId;
      }

      missingId = "tvBookList";
      TextView tvBookList = rootView.findViewById(R.id.tvBookList);
      if (tvBookList == null) {
        break missingId;
      }

      missingId = "tvCheckUpdate";
      TextView tvCheckUpdate = rootView.findViewById(R.id.tvCheckUpdate);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      missingId = "tvClearCache";
      TextView tvClearCache = rootView.findViewById(R.id.tvClearCache);
      if (tvClearCache == null) {
        break missingId;
      }

      missingId = "tvCollectionBookcase";
      TextView tvCollectionBookcase = rootView.findViewById(R.id.tvCollectionBookcase);
      if (tvCollectionBookcase == null) {
        break missingId;
      }

      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(R.id.tvDownload);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvFeedback";
      TextView tvFeedback = rootView.findViewById(R.id.tvFeedback);
      if (tvFeedback == null) {
        break missingId;
      }

      // Example: if fragment_mine has every ID up to tvFeedback but lacks tvGold, this lookup
      // returns null and missingId stays "tvGold". The caller then gets "Missing required view
      // with ID: tvGold". Lookups from tvHistory onward never run, so further missing IDs show up
      // one at a time.
      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvHistory";
      TextView tvHistory = rootView.findViewById(R.id.tvHistory);
      if (tvHistory == null) {
        break missingId;
      }

      missingId = "tvImportBookStack";
      TextView tvImportBookStack = rootView.findViewById(R.id.tvImportBookStack);
      if (tvImportBookStack == null) {
        break missingId;
      }

      missingId = "tvInvite";
      TextView tvInvite = rootView.findViewById(R.id.tvInvite);
      if (tvInvite == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvLoginTips";
      TextView tvLoginTips = rootView.findViewById(R.id.tvLoginTips);
      if (tvLoginTips == null) {
        break missingId;
      }

      missingId = "tvNetSite";
      TextView tvNetSite = rootView.findViewById(R.id.tvNetSite);
      if (tvNetSite == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(R.id.tvRecharge);
      if (tvRecharge == null) {
        break missingId;
      }

      missingId = "tvRechargeCard";
      TextView tvRechargeCard = rootView.findViewById(R.id.tvRechargeCard);
      if (tvRechargeCard == null) {
        break missingId;
      }

      missingId = "tvRecordScreen";
      TextView tvRecordScreen = rootView.findViewById(R.id.tvRecordScreen);
      if (tvRecordScreen == null) {
        break missingId;
      }

      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(R.id.tvSign);
      if (tvSign == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tvSignature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(R.id.tvTask);
      if (tvTask == null) {
        break missingId;
      }

      missingId = "tvTheme";
      TextView tvTheme = rootView.findViewById(R.id.tvTheme);
      if (tvTheme == null) {
        break missingId;
      }

      missingId = "tvTodayReading";
      TextView tvTodayReading = rootView.findViewById(R.id.tvTodayReading);
      if (tvTodayReading == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "tvWeiWang";
      TextView tvWeiWang = rootView.findViewById(R.id.tvWeiWang);
      if (tvWeiWang == null) {
        break missingId;
      }

      missingId = "viewRedDot";
      View viewRedDot = rootView.findViewById(R.id.viewRedDot);
      if (viewRedDot == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast last, so a top view that
      // is not a NestedScrollView fails with ClassCastException only after all child IDs were
      // found.
      return new FragmentMineBinding((NestedScrollView) rootView, clInfo, groupLogin,
          groupNotLogin, ivAvatar, ivRechargeCard, ivSetting, ivVip, ivVipIcon, line,
          llCheckUpdate, llClearCache, notLogin, tvAbout, tvAccount, tvAddGroup, tvBookList,
          tvCheckUpdate, tvClearCache, tvCollectionBookcase, tvDownload, tvFeedback, tvGold,
          tvHistory, tvImportBookStack, tvInvite, tvLogin, tvLoginTips, tvNetSite, tvRank,
          tvRecharge, tvRechargeCard, tvRecordScreen, tvSign, tvSignature, tvTask, tvTheme,
          tvTodayReading, tvUserName, tvVersion, tvVip, tvWeiWang, viewRedDot);
    }
    // Reached only through a break, when missingId names the first absent ID. bind throws rather
    // than returning null, which keeps its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
