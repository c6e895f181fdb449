/*
 * Holds typed references to the children of the item_chat_list layout. inflate builds the tree,
 * optionally adds it to a parent, and calls bind. bind resolves each child by id in declaration
 * order and throws, naming the first absent id, as soon as one lookup returns null. The root
 * ConstraintLayout is stored twice, as the private root and as the public cl field, so the two
 * always refer to the same object.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  /**
   * Always the root view itself; bind assigns it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cll;

  @NonNull
  public final AppCompatTextView countTV;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final AppCompatTextView tvLastMessage;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Plain View, so any view class with R.id.view satisfies the lookup. It still must exist, or
   * bind throws.
   */
  @NonNull
  public final View view;

  private ItemChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraImage,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cll,
      @NonNull AppCompatTextView countTV, @NonNull RoundedImageView imgProfile,
      @NonNull AppCompatImageView menu, @NonNull ProgressBar progressBarImage,
      @NonNull AppCompatTextView tvLastMessage, @NonNull AppCompatTextView tvMsgTime,
      @NonNull AppCompatTextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cl = cl;
    this.cll = cll;
    this.countTV = countTV;
    this.imgProfile = imgProfile;
    this.menu = menu;
    this.progressBarImage = progressBarImage;
    this.tvLastMessage = tvLastMessage;
    this.tvMsgTime = tvMsgTime;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout parameters without attaching it; attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cameraImage;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      // The cast happens after cameraImage is checked but before the remaining lookups. If
      // cameraImage is found, a root of the wrong class throws ClassCastException even when later
      // views are also missing.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cll;
      ConstraintLayout cll = ViewBindings.findChildViewById(rootView, id);
      if (cll == null) {
        break missingId;
      }

      id = R.id.countTV;
      AppCompatTextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      RoundedImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      AppCompatTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      AppCompatTextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic lookup's result is typed by this assignment, so no narrower cast can fail
      // here, unlike the typed lookups above.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and, through
      // cl, as a field.
      return new ItemChatListBinding((ConstraintLayout) rootView, cameraImage, cl, cll, countTV,
          imgProfile, menu, progressBarImage, tvLastMessage, tvMsgTime, tvName, view);
    }
    // Example: with tvMsgTime and view both missing, the order stops at tvMsgTime, so its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
