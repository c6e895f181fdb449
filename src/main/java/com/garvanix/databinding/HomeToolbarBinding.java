/*
 * Gives typed access to the views of the home_toolbar layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and delegates to bind, which can also wrap an existing
 * tree. bind looks up twelve required descendants in order and throws with the first missing id's
 * resource name. The root itself is stored twice, once as the private root and once as the public
 * field main. All fields are final and fixed by the private constructor.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeToolbarBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ConstraintLayout btnNotification;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final TextView dotGreenNoty;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgNotifyBell1;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivLoc;

  /**
   * Refers to the root view itself rather than a descendant, so it always matches getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final LinearLayout proDetail;

  @NonNull
  public final AppCompatTextView tvAddressName;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, once every lookup has found its view.
   */
  private HomeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChat,
      @NonNull ConstraintLayout btnNotification, @NonNull ConstraintLayout clLocation,
      @NonNull TextView dotGreenNoty, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgNotifyBell1, @NonNull CircleImageView imgProfile,
      @NonNull AppCompatImageView ivLoc, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView menu, @NonNull LinearLayout proDetail,
      @NonNull AppCompatTextView tvAddressName, @NonNull View view) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnNotification = btnNotification;
    this.clLocation = clLocation;
    this.dotGreenNoty = dotGreenNoty;
    this.imgBack = imgBack;
    this.imgNotifyBell1 = imgNotifyBell1;
    this.imgProfile = imgProfile;
    this.ivLoc = ivLoc;
    this.main = main;
    this.menu = menu;
    this.proDetail = proDetail;
    this.tvAddressName = tvAddressName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false defers attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.home_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnChat;
      // findChildViewById casts to the declared type, so a view with this id but another class
      // throws ClassCastException here.
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ConstraintLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.dotGreenNoty;
      TextView dotGreenNoty = ViewBindings.findChildViewById(rootView, id);
      if (dotGreenNoty == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNotifyBell1;
      ImageView imgNotifyBell1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyBell1 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      AppCompatImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      // main is the root, and the lookup only searches below the root, so it is taken by cast
      // instead. This step cannot fail the missing-view check and does not change id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.proDetail;
      LinearLayout proDetail = ViewBindings.findChildViewById(rootView, id);
      if (proDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All twelve lookups have passed, and rootView and main are passed as the same object.
      return new HomeToolbarBinding((ConstraintLayout) rootView, btnChat, btnNotification,
          clLocation, dotGreenNoty, imgBack, imgNotifyBell1, imgProfile, ivLoc, main, menu,
          proDetail, tvAddressName, view);
    }
    // id holds the lookup that failed. getResourceName yields package:type/entry, so a missing
    // menu gives a message ending in id/menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
