/*
 * Binds the dialog_select_photo layout, whose root is a LinearLayoutCompat holding the two text
 * views tvAlbum and tvPhoto. inflate turns the layout into a view tree and passes it to bind. bind
 * confirms both ids before the private constructor stores them, so a returned binding always
 * carries both views.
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

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvPhoto;

  private DialogSelectPhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAlbum, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its id name.
    int id;
    missingId: {
      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      // tvPhoto is looked up only after tvAlbum has been found. If tvAlbum exists but tvPhoto does
      // not, id ends as R.id.tvPhoto and the exception message ends in tvPhoto.
      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast. A plain LinearLayout root would throw
      // ClassCastException here.
      return new DialogSelectPhotoBinding((LinearLayoutCompat) rootView, tvAlbum, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
