/*
 * Binds the views of the item_event_chat layout to typed fields: text views, image views, nested
 * ConstraintLayouts, a RecyclerView and a ProgressBar, all under one ConstraintLayout root.
 * inflate builds the tree from the layout and passes its root to bind. bind runs twenty lookups by
 * ID in field order and builds the instance only when every one succeeds. The first absent ID
 * stops the rest and is reported in a NullPointerException, so a caller gets either all twenty
 * references or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEventChatBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It is the inflated root, distinct from the four nested
   * ConstraintLayout fields clCard, clLocation, imageLayout and mainCL, which bind finds beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalized field name matches its resource ID, R.id.ImageViewpager, which is how bind
   * looks it up.
   */
  @NonNull
  public final ShapeableImageView ImageViewpager;

  @NonNull
  public final AppCompatTextView btApply;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView chatRV;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AppCompatTextView dateTV;

  @NonNull
  public final RoundedImageView imageIV;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * bind looks this up as R.id.iv_calender, with an underscore unlike the field name; ivLoc
   * likewise comes from R.id.iv_loc.
   */
  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivDeletelist;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLoc;

  @NonNull
  public final AppCompatImageView ivWishlist;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references and does no lookups; being private, it is reached only from bind after
   * every view has been found.
   */
  private ItemEventChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ImageViewpager, @NonNull AppCompatTextView btApply,
      @NonNull CardView cardView, @NonNull RecyclerView chatRV, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clLocation, @NonNull AppCompatTextView dateTV,
      @NonNull RoundedImageView imageIV, @NonNull ConstraintLayout imageLayout,
      @NonNull AppCompatImageView ivCalender, @NonNull AppCompatImageView ivDeletelist,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivLoc,
      @NonNull AppCompatImageView ivWishlist, @NonNull ConstraintLayout mainCL,
      @NonNull ProgressBar progressBarImage, @NonNull AppCompatTextView titleTV,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ImageViewpager = ImageViewpager;
    this.btApply = btApply;
    this.cardView = cardView;
    this.chatRV = chatRV;
    this.clCard = clCard;
    this.clLocation = clLocation;
    this.dateTV = dateTV;
    this.imageIV = imageIV;
    this.imageLayout = imageLayout;
    this.ivCalender = ivCalender;
    this.ivDeletelist = ivDeletelist;
    this.ivImage = ivImage;
    this.ivLoc = ivLoc;
    this.ivWishlist = ivWishlist;
    this.mainCL = mainCL;
    this.progressBarImage = progressBarImage;
    this.titleTV = titleTV;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and LayoutInflater drops its layout_
    // attributes, having no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's root rather than parent. The root
    // is then added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so a break leaves id on the missing view. With
    // chatRV absent, ImageViewpager through cardView are found and the chatRV lookup returns null.
    // clCard through tvTitle are then skipped, and the exception names chatRV's resource.
    missingId: {
      id = R.id.ImageViewpager;
      ShapeableImageView ImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewpager == null) {
        break missingId;
      }

      id = R.id.btApply;
      AppCompatTextView btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chatRV;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a RecyclerView throws ClassCastException here instead of breaking out.
      RecyclerView chatRV = ViewBindings.findChildViewById(rootView, id);
      if (chatRV == null) {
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

      id = R.id.dateTV;
      AppCompatTextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.imageIV;
      RoundedImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      AppCompatImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ivDeletelist;
      AppCompatImageView ivDeletelist = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletelist == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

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

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all twenty lookups succeed.
      return new ItemEventChatBinding((ConstraintLayout) rootView, ImageViewpager, btApply,
          cardView, chatRV, clCard, clLocation, dateTV, imageIV, imageLayout, ivCalender,
          ivDeletelist, ivImage, ivLoc, ivWishlist, mainCL, progressBarImage, titleTV, tvCity,
          tvDate, tvTitle);
    }
    // getResourceName gives the package:type/entry name for the ID left by the break, so the
    // message reads as a resource name, such as one ending in id/iv_calender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
