/*
 * Gives typed access to the four TextViews of the activity_read_settings layout, whose root is a
 * LinearLayoutCompat. An inflate overload builds the tree and calls bind, which finds the four IDs
 * in declaration order. bind builds an instance only when all four are present; otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;

public final class ActivityReadSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvHorizontalCover;

  @NonNull
  public final TextView tvHorizontalMove;

  @NonNull
  public final TextView tvSimulation;

  @NonNull
  public final TextView tvVerticalScroll;

  private ActivityReadSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvHorizontalCover, @NonNull TextView tvHorizontalMove,
      @NonNull TextView tvSimulation, @NonNull TextView tvVerticalScroll) {
    this.rootView = rootView;
    this.tvHorizontalCover = tvHorizontalCover;
    this.tvHorizontalMove = tvHorizontalMove;
    this.tvSimulation = tvSimulation;
    this.tvVerticalScroll = tvVerticalScroll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // while the returned view stays the layout root. A true attachToParent then needs parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_read_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Setting missingId before each lookup means that when, say, tvSimulation is absent, the
    // message reads "Missing required view with ID: tvSimulation" and the later tvVerticalScroll
    // lookup never runs.
    missingId: {
      missingId = "tvHorizontalCover";
      TextView tvHorizontalCover = (TextView) rootView.findViewById(R.id.tvHorizontalCover);
      if (tvHorizontalCover == null) {
        break missingId;
      }

      missingId = "tvHorizontalMove";
      TextView tvHorizontalMove = (TextView) rootView.findViewById(R.id.tvHorizontalMove);
      if (tvHorizontalMove == null) {
        break missingId;
      }

      missingId = "tvSimulation";
      TextView tvSimulation = (TextView) rootView.findViewById(R.id.tvSimulation);
      if (tvSimulation == null) {
        break missingId;
      }

      missingId = "tvVerticalScroll";
      TextView tvVerticalScroll = (TextView) rootView.findViewById(R.id.tvVerticalScroll);
      if (tvVerticalScroll == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityReadSettingsBinding((LinearLayoutCompat) rootView, tvHorizontalCover,
          tvHorizontalMove, tvSimulation, tvVerticalScroll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
