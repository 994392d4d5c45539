/*
 * Binds the R.layout.item_single layout, a ConstraintLayout root with one TextView, tvContent.
 * inflate builds the tree and calls bind, which succeeds only when tvContent is present.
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

public final class ItemSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemSingleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so bind gets the item root. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleBinding bind(@NonNull View rootView) {
    String missingId;
    TextView tvContent = rootView.findViewById(R.id.tvContent);
    // With a single lookup there is no labeled block; missingId is set only on failure, right
    // before the throw.
    if (tvContent == null) {
      missingId = "tvContent";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
    // otherwise.
    return new ItemSingleBinding((ConstraintLayout) rootView, tvContent);
  }
}
