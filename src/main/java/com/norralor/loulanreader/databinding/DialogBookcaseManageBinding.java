/*
 * Binds the bookcase-manage dialog. inflate builds the dialog_bookcase_manage tree, and bind looks
 * up three TextViews by ID in order. It returns a holder with them and the root
 * LinearLayoutCompat, or throws naming the first one absent.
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

public final class DialogBookcaseManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvEditBookcase;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  private DialogBookcaseManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvEditBookcase, @NonNull TextView tvGrid, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.tvEditBookcase = tvEditBookcase;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookcaseManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookcaseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; when attachToParent is
    // true it is added to parent afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bookcase_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookcaseManageBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    missing: {
      missingId = "tvEditBookcase";
      TextView tvEditBookcase = (TextView) rootView.findViewById(R.id.tvEditBookcase);
      if (tvEditBookcase == null) {
        break missing;
      }

      missingId = "tvGrid";
      TextView tvGrid = (TextView) rootView.findViewById(R.id.tvGrid);
      if (tvGrid == null) {
        break missing;
      }

      // Last lookup: if tvEditBookcase and tvGrid were found but tvList is not, the exception
      // message ends with "tvList".
      missingId = "tvList";
      TextView tvList = (TextView) rootView.findViewById(R.id.tvList);
      if (tvList == null) {
        break missing;
      }

      // Requires the root to be a LinearLayoutCompat; any other type throws ClassCastException
      // here.
      return new DialogBookcaseManageBinding((LinearLayoutCompat) rootView, tvEditBookcase, tvGrid,
          tvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
