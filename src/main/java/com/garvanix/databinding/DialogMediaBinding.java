/*
 * Holds the RelativeLayout root of the dialog_media layout and its three AppCompatTextViews:
 * tv_cancel, tv_choose_from_gallery and tv_take_photo. Both inflate overloads produce the view
 * tree and pass it to bind. bind resolves the children by id in that order, then either returns
 * the filled binding or throws NullPointerException naming the first id it could not find.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class DialogMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChooseFromGallery;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  private DialogMediaBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvChooseFromGallery, @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChooseFromGallery = tvChooseFromGallery;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built with no parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // findChildViewById searches the descendants of rootView, and one null result ends the search.
    // For example, a missing tv_cancel is reported before the other two are looked up.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_from_gallery;
      AppCompatTextView tvChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the root to be of that type.
      return new DialogMediaBinding((RelativeLayout) rootView, tvCancel, tvChooseFromGallery,
          tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
