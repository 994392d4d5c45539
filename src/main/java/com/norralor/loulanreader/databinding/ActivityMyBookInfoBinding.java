/*
 * Binds the activity_my_book_info layout to fifteen final fields plus its ConstraintLayout root,
 * so code can reach each view without searching for it. The inflate overloads both finish by
 * calling bind. bind finds every child by ID in declaration order and builds the binding only when
 * all of them exist; the first absent ID becomes the message of a NullPointerException. The tab
 * strip uses the TabLayout class from this app's widget package, alongside a ViewPager2.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.tablayout.TabLayout;

public final class ActivityMyBookInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root; it is a separate field from rootView and is found
   * by its own ID.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTitleBackground;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * The TabLayout imported from the app's widget.tablayout package; a view of any other TabLayout
   * class under this ID fails the cast in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as ImageView despite the tv prefix; bind casts the found view to ImageView, so the
   * layout must hold an ImageView under this ID.
   */
  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUserID;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTitleBackground, @NonNull Space space,
      @NonNull TabLayout tabLayout, @NonNull ImageView tvBackground, @NonNull TextView tvEdit,
      @NonNull TextView tvGold, @NonNull TextView tvSettings, @NonNull TextView tvUserID,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivTitleBackground = ivTitleBackground;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvBackground = tvBackground;
    this.tvEdit = tvEdit;
    this.tvGold = tvGold;
    this.tvSettings = tvSettings;
    this.tvUserID = tvUserID;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Passing parent only lets LayoutParams match its type, and addView
    // below does the attach step when asked for.
    View root = inflater.inflate(R.layout.activity_my_book_info, parent, false);
    // Requires parent to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    int id;
    // id is reassigned before each lookup so the code after this block can report whichever view
    // stopped it.
    missingId: {
      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivTitleBackground;
      ImageView ivTitleBackground = rootView.findViewById(id);
      if (ivTitleBackground == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic findViewById result is checked against the custom TabLayout type at this
      // assignment.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      ImageView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvUserID;
      TextView tvUserID = rootView.findViewById(id);
      if (tvUserID == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityMyBookInfoBinding((ConstraintLayout) rootView, clTitleBar, ivAvatar,
          ivBack, ivEdit, ivTitleBackground, space, tabLayout, tvBackground, tvEdit, tvGold,
          tvSettings, tvUserID, tvUserInfo, tvUserName, viewPager);
    }
    // With everything through tvGold present and tvSettings missing, id is R.id.tvSettings and the
    // thrown message ends with "tvSettings".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
