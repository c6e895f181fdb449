/*
 * Binds the toolbar_main layout, holding the root plus fifteen public final view fields: images,
 * text views and nested layouts. inflate creates the tree and passes it to bind, which looks up
 * each required child by id in field order. bind throws on the first child that is absent, so a
 * returned binding has every field set. The root serves twice, as rootView for getRoot and as
 * mainCL.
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

public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and the same object as mainCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView btnFav;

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

  /**
   * The lookup result is cast to the field type, so the layout must use CircleImageView at this id
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivLoc;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final LinearLayout proDetail;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView tvAddressName;

  /**
   * Private, so instances come only from bind, the one place that checks every view exists.
   */
  private ToolbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView btnFav,
      @NonNull ConstraintLayout btnNotification, @NonNull ConstraintLayout clLocation,
      @NonNull TextView dotGreenNoty, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgNotifyBell1, @NonNull CircleImageView imgProfile,
      @NonNull AppCompatImageView ivLoc, @NonNull ImageView ivLogout,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout mainCL,
      @NonNull LinearLayout proDetail, @NonNull AppCompatTextView titleTV,
      @NonNull AppCompatTextView tvAddressName) {
    this.rootView = rootView;
    this.background = background;
    this.btnFav = btnFav;
    this.btnNotification = btnNotification;
    this.clLocation = clLocation;
    this.dotGreenNoty = dotGreenNoty;
    this.imgBack = imgBack;
    this.imgNotifyBell1 = imgNotifyBell1;
    this.imgProfile = imgProfile;
    this.ivLoc = ivLoc;
    this.ivLogout = ivLogout;
    this.main = main;
    this.mainCL = mainCL;
    this.proDetail = proDetail;
    this.titleTV = titleTV;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches. The addView
    // below does that when requested, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if background through tvAddressName are present except titleTV, id was last set to
    // R.id.titleTV. The break then skips the constructor, and the thrown message carries that
    // name. Lookups run in field order, so when several views are missing only the first in that
    // order is reported.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnFav;
      AppCompatImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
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

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is taken by a cast instead of a lookup. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainCL = (ConstraintLayout) rootView;

      id = R.id.proDetail;
      LinearLayout proDetail = ViewBindings.findChildViewById(rootView, id);
      if (proDetail == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      return new ToolbarMainBinding((ConstraintLayout) rootView, background, btnFav,
          btnNotification, clLocation, dotGreenNoty, imgBack, imgNotifyBell1, imgProfile, ivLoc,
          ivLogout, main, mainCL, proDetail, titleTV, tvAddressName);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
