/*
 * Holds typed references to the views of the activity_sign layout, whose root is a
 * NestedScrollView. Callers either use inflate, which builds the view tree and passes it to bind,
 * or call bind directly on a tree that already exists. bind looks up every required view by ID in
 * a fixed order and hands them all to the private constructor, so an instance exists only when
 * every view was found. The first ID that is not found stops the lookups with a
 * NullPointerException naming it. All fields are final and set once, so the binding never searches
 * the tree again.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.widget.SignView;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to NestedScrollView before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSign;

  /**
   * ivDay1 to ivDay7 and tvDay1 to tvDay7 are seven numbered image and text pairs, each looked up
   * by its own ID in bind.
   */
  @NonNull
  public final ImageView ivDay1;

  @NonNull
  public final ImageView ivDay2;

  @NonNull
  public final ImageView ivDay3;

  @NonNull
  public final ImageView ivDay4;

  @NonNull
  public final ImageView ivDay5;

  @NonNull
  public final ImageView ivDay6;

  @NonNull
  public final ImageView ivDay7;

  /**
   * line1 to line6 are typed only as View, so the lookup accepts a view of any class under these
   * IDs.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * lineCenter must be a Space in the layout, because the lookup result is cast to Space when
   * assigned.
   */
  @NonNull
  public final Space lineCenter;

  @NonNull
  public final RecyclerView rvDayTask;

  @NonNull
  public final RecyclerView rvNewerTask;

  /**
   * SignView is the project's own widget type; the layout must declare that class under the
   * signView ID or the cast in bind fails.
   */
  @NonNull
  public final SignView signView;

  /**
   * space1 and space2 are typed as plain View, so these lookups check only that the ID exists.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvDayTaskDesc;

  @NonNull
  public final TextView tvDayTaskTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewerTaskDesc;

  @NonNull
  public final TextView tvNewerTaskTitle;

  @NonNull
  public final TextView tvRewordTips;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDays;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private ActivitySignBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSign, @NonNull ImageView ivDay1, @NonNull ImageView ivDay2,
      @NonNull ImageView ivDay3, @NonNull ImageView ivDay4, @NonNull ImageView ivDay5,
      @NonNull ImageView ivDay6, @NonNull ImageView ivDay7, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull Space lineCenter, @NonNull RecyclerView rvDayTask,
      @NonNull RecyclerView rvNewerTask, @NonNull SignView signView, @NonNull View space1,
      @NonNull View space2, @NonNull TextView tvDay1, @NonNull TextView tvDay2,
      @NonNull TextView tvDay3, @NonNull TextView tvDay4, @NonNull TextView tvDay5,
      @NonNull TextView tvDay6, @NonNull TextView tvDay7, @NonNull TextView tvDayTaskDesc,
      @NonNull TextView tvDayTaskTitle, @NonNull TextView tvDesc, @NonNull TextView tvNewerTaskDesc,
      @NonNull TextView tvNewerTaskTitle, @NonNull TextView tvRewordTips, @NonNull TextView tvSign,
      @NonNull TextView tvSignDays) {
    this.rootView = rootView;
    this.clSign = clSign;
    this.ivDay1 = ivDay1;
    this.ivDay2 = ivDay2;
    this.ivDay3 = ivDay3;
    this.ivDay4 = ivDay4;
    this.ivDay5 = ivDay5;
    this.ivDay6 = ivDay6;
    this.ivDay7 = ivDay7;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.lineCenter = lineCenter;
    this.rvDayTask = rvDayTask;
    this.rvNewerTask = rvNewerTask;
    this.signView = signView;
    this.space1 = space1;
    this.space2 = space2;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvDayTaskDesc = tvDayTaskDesc;
    this.tvDayTaskTitle = tvDayTaskTitle;
    this.tvDesc = tvDesc;
    this.tvNewerTaskDesc = tvNewerTaskDesc;
    this.tvNewerTaskTitle = tvNewerTaskTitle;
    this.tvRewordTips = tvRewordTips;
    this.tvSign = tvSign;
    this.tvSignDays = tvSignDays;
  }

  /**
   * Returns the same view that bind received, which after inflate is the root of the newly built
   * layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies the root's layout params; the
    // attach, when wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a tree that already exists by searching rootView for each required ID; nothing is
   * inflated or attached here.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    // A break from any check jumps straight to the throw after this block, with missingId still
    // naming the view that failed; only a run that passes every check reaches the return inside.
    missingId: {
      missingId = "clSign";
      // findViewById searches rootView and its descendants, and the generic result is cast on
      // assignment, so an ID on a view of another class throws ClassCastException instead of being
      // reported as missing.
      ConstraintLayout clSign = rootView.findViewById(R.id.clSign);
      if (clSign == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so the error names the first gap: if ivDay1 and
      // ivDay2 are found but ivDay3 is not, missingId is "ivDay3" and no later ID is checked.
      missingId = "ivDay1";
      ImageView ivDay1 = rootView.findViewById(R.id.ivDay1);
      if (ivDay1 == null) {
        break missingId;
      }

      missingId = "ivDay2";
      ImageView ivDay2 = rootView.findViewById(R.id.ivDay2);
      if (ivDay2 == null) {
        break missingId;
      }

      missingId = "ivDay3";
      ImageView ivDay3 = rootView.findViewById(R.id.ivDay3);
      if (ivDay3 == null) {
        break missingId;
      }

      missingId = "ivDay4";
      ImageView ivDay4 = rootView.findViewById(R.id.ivDay4);
      if (ivDay4 == null) {
        break missingId;
      }

      missingId = "ivDay5";
      ImageView ivDay5 = rootView.findViewById(R.id.ivDay5);
      if (ivDay5 == null) {
        break missingId;
      }

      missingId = "ivDay6";
      ImageView ivDay6 = rootView.findViewById(R.id.ivDay6);
      if (ivDay6 == null) {
        break missingId;
      }

      missingId = "ivDay7";
      ImageView ivDay7 = rootView.findViewById(R.id.ivDay7);
      if (ivDay7 == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "line3";
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      missingId = "line4";
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      missingId = "line5";
      View line5 = rootView.findViewById(R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      missingId = "line6";
      View line6 = rootView.findViewById(R.id.line6);
      if (line6 == null) {
        break missingId;
      }

      missingId = "lineCenter";
      Space lineCenter = rootView.findViewById(R.id.lineCenter);
      if (lineCenter == null) {
        break missingId;
      }

      missingId = "rvDayTask";
      RecyclerView rvDayTask = rootView.findViewById(R.id.rvDayTask);
      if (rvDayTask == null) {
        break missingId;
      }

      missingId = "rvNewerTask";
      RecyclerView rvNewerTask = rootView.findViewById(R.id.rvNewerTask);
      if (rvNewerTask == null) {
        break missingId;
      }

      missingId = "signView";
      SignView signView = rootView.findViewById(R.id.signView);
      if (signView == null) {
        break missingId;
      }

      missingId = "space1";
      View space1 = rootView.findViewById(R.id.space1);
      if (space1 == null) {
        break missingId;
      }

      missingId = "space2";
      View space2 = rootView.findViewById(R.id.space2);
      if (space2 == null) {
        break missingId;
      }

      missingId = "tvDay1";
      TextView tvDay1 = rootView.findViewById(R.id.tvDay1);
      if (tvDay1 == null) {
        break missingId;
      }

      missingId = "tvDay2";
      TextView tvDay2 = rootView.findViewById(R.id.tvDay2);
      if (tvDay2 == null) {
        break missingId;
      }

      missingId = "tvDay3";
      TextView tvDay3 = rootView.findViewById(R.id.tvDay3);
      if (tvDay3 == null) {
        break missingId;
      }

      missingId = "tvDay4";
      TextView tvDay4 = rootView.findViewById(R.id.tvDay4);
      if (tvDay4 == null) {
        break missingId;
      }

      missingId = "tvDay5";
      TextView tvDay5 = rootView.findViewById(R.id.tvDay5);
      if (tvDay5 == null) {
        break missingId;
      }

      missingId = "tvDay6";
      TextView tvDay6 = rootView.findViewById(R.id.tvDay6);
      if (tvDay6 == null) {
        break missingId;
      }

      missingId = "tvDay7";
      TextView tvDay7 = rootView.findViewById(R.id.tvDay7);
      if (tvDay7 == null) {
        break missingId;
      }

      missingId = "tvDayTaskDesc";
      TextView tvDayTaskDesc = rootView.findViewById(R.id.tvDayTaskDesc);
      if (tvDayTaskDesc == null) {
        break missingId;
      }

      missingId = "tvDayTaskTitle";
      TextView tvDayTaskTitle = rootView.findViewById(R.id.tvDayTaskTitle);
      if (tvDayTaskTitle == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvNewerTaskDesc";
      TextView tvNewerTaskDesc = rootView.findViewById(R.id.tvNewerTaskDesc);
      if (tvNewerTaskDesc == null) {
        break missingId;
      }

      missingId = "tvNewerTaskTitle";
      TextView tvNewerTaskTitle = rootView.findViewById(R.id.tvNewerTaskTitle);
      if (tvNewerTaskTitle == null) {
        break missingId;
      }

      missingId = "tvRewordTips";
      TextView tvRewordTips = rootView.findViewById(R.id.tvRewordTips);
      if (tvRewordTips == null) {
        break missingId;
      }

      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(R.id.tvSign);
      if (tvSign == null) {
        break missingId;
      }

      // Last check; once tvSignDays is found, every constructor argument is known to be non-null.
      missingId = "tvSignDays";
      TextView tvSignDays = rootView.findViewById(R.id.tvSignDays);
      if (tvSignDays == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySignBinding((NestedScrollView) rootView, clSign, ivDay1, ivDay2, ivDay3,
          ivDay4, ivDay5, ivDay6, ivDay7, line1, line2, line3, line4, line5, line6, lineCenter,
          rvDayTask, rvNewerTask, signView, space1, space2, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5,
          tvDay6, tvDay7, tvDayTaskDesc, tvDayTaskTitle, tvDesc, tvNewerTaskDesc, tvNewerTaskTitle,
          tvRewordTips, tvSign, tvSignDays);
    }
    // Reached only through a break; for example, a missing tvSignDays gives the message "Missing
    // required view with ID: tvSignDays".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
