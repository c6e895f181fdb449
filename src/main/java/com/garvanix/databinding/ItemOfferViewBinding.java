/*
 * Binds the offer card layout, whose root is a CardView, to 27 typed child-view fields that
 * callers read directly. Both inflate overloads inflate the item_offer_view layout and hand the
 * result to bind. bind resolves every child by id in one fixed sequence and throws on the first
 * one absent, so a returned binding never holds a null view. The constructor only copies its
 * arguments into final fields, so its parameter order must match the argument order in bind's
 * final call.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOfferViewBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot() gives callers card methods without a cast; bind enforces this
   * type with its cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ImageViewpager;

  @NonNull
  public final AppCompatTextView btAccept;

  @NonNull
  public final AppCompatTextView btApply;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivDeletelist;

  @NonNull
  public final AppCompatImageView ivFav;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final AppCompatImageView ivLoc;

  @NonNull
  public final AppCompatImageView ivWishlist;

  @NonNull
  public final ConstraintLayout llUserData;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final AppCompatTextView ratingTV;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFavourite;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserCity;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Adding a view
   * means changing the field, this parameter list, the assignments and the call in bind together.
   */
  private ItemOfferViewBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ImageViewpager, @NonNull AppCompatTextView btAccept,
      @NonNull AppCompatTextView btApply, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clLocation,
      @NonNull AppCompatImageView cross, @NonNull ConstraintLayout imageLayout,
      @NonNull AppCompatImageView ivCalender, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivDeletelist, @NonNull AppCompatImageView ivFav,
      @NonNull View ivLine, @NonNull AppCompatImageView ivLoc,
      @NonNull AppCompatImageView ivWishlist, @NonNull ConstraintLayout llUserData,
      @NonNull ProgressBar progressBarImage, @NonNull AppCompatTextView ratingTV,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvChat,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvFavourite, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserCity, @NonNull AppCompatTextView tvUserName,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.ImageViewpager = ImageViewpager;
    this.btAccept = btAccept;
    this.btApply = btApply;
    this.clBar = clBar;
    this.clCard = clCard;
    this.clLocation = clLocation;
    this.cross = cross;
    this.imageLayout = imageLayout;
    this.ivCalender = ivCalender;
    this.ivChat = ivChat;
    this.ivDeletelist = ivDeletelist;
    this.ivFav = ivFav;
    this.ivLine = ivLine;
    this.ivLoc = ivLoc;
    this.ivWishlist = ivWishlist;
    this.llUserData = llUserData;
    this.progressBarImage = progressBarImage;
    this.ratingTV = ratingTV;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvFavourite = tvFavourite;
    this.tvTitle = tvTitle;
    this.tvUserCity = tvUserCity;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root is not attached to anything.
   */
  @NonNull
  public static ItemOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here regardless of the argument and adds the view below. The parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_offer_view, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemOfferViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Before each
    // search, id is set to the view being looked for, so the error can name it.
    missingId: {
      // Lookups run in field order. Reordering them only changes which id gets reported when
      // several views are missing at once.
      id = R.id.ImageViewpager;
      // The generic result is cast to the local's declared type. A view with this id but another
      // class throws ClassCastException rather than taking the missing-view path.
      ShapeableImageView ImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewpager == null) {
        break missingId;
      }

      id = R.id.btAccept;
      AppCompatTextView btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btApply;
      AppCompatTextView btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.clBar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The resource id is spelled with an underscore while the field is not, so renaming the id
      // in the layout means changing this constant, not the field name.
      id = R.id.iv_calender;
      AppCompatImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivDeletelist;
      AppCompatImageView ivDeletelist = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletelist == null) {
        break missingId;
      }

      id = R.id.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      // Also underscored in the resource, and looked up as a plain View like the field, so no
      // class check applies to it.
      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Another underscored resource id feeding a camel-case field.
      id = R.id.iv_loc;
      AppCompatImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      AppCompatImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.llUserData;
      ConstraintLayout llUserData = ViewBindings.findChildViewById(rootView, id);
      if (llUserData == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.ratingTV;
      AppCompatTextView ratingTV = ViewBindings.findChildViewById(rootView, id);
      if (ratingTV == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      AppCompatTextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCity;
      AppCompatTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned views. The cast makes the root's class part of
      // the contract, and a root that is not a CardView throws ClassCastException here.
      return new ItemOfferViewBinding((CardView) rootView, ImageViewpager, btAccept, btApply, clBar,
          clCard, clLocation, cross, imageLayout, ivCalender, ivChat, ivDeletelist, ivFav, ivLine,
          ivLoc, ivWishlist, llUserData, progressBarImage, ratingTV, tvAddress, tvChat, tvCity,
          tvDate, tvFavourite, tvTitle, tvUserCity, tvUserName, userImage);
    }
    // Example: if every view except userImage is found, the first 26 checks pass, id still holds
    // R.id.userImage, and the thrown message names that resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
