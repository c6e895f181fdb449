/*
 * Holds typed references to the child views of the item_card_list layout, under a ConstraintLayout
 * root. The one-argument inflate delegates to the three-argument form, which inflates the layout,
 * optionally adds it to a parent, and passes the tree to bind. bind resolves twenty-three child
 * ids in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * A returned binding therefore never has a null field. getRoot hands back the root for placing in
 * a container.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ImageViewpager;

  @NonNull
  public final AppCompatTextView btApply;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group helper. It is looked up by id like the other children and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Group categoryG;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AppCompatTextView dateTV;

  @NonNull
  public final AppCompatImageView deleteIV;

  @NonNull
  public final AppCompatImageView editIV;

  @NonNull
  public final RoundedImageView imageIV;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * The field name is camel-cased, but bind finds this view under R.id.iv_calender. ivLoc is found
   * the same way, under R.id.iv_loc.
   */
  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivChat;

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
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * arguments follow the field order.
   */
  private ItemCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ImageViewpager, @NonNull AppCompatTextView btApply,
      @NonNull CardView cardView, @NonNull Group categoryG, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clLocation, @NonNull AppCompatTextView dateTV,
      @NonNull AppCompatImageView deleteIV, @NonNull AppCompatImageView editIV,
      @NonNull RoundedImageView imageIV, @NonNull ConstraintLayout imageLayout,
      @NonNull AppCompatImageView ivCalender, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivDeletelist, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivLoc, @NonNull AppCompatImageView ivWishlist,
      @NonNull ConstraintLayout mainCL, @NonNull ProgressBar progressBarImage,
      @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ImageViewpager = ImageViewpager;
    this.btApply = btApply;
    this.cardView = cardView;
    this.categoryG = categoryG;
    this.clCard = clCard;
    this.clLocation = clLocation;
    this.dateTV = dateTV;
    this.deleteIV = deleteIV;
    this.editIV = editIV;
    this.imageIV = imageIV;
    this.imageLayout = imageLayout;
    this.ivCalender = ivCalender;
    this.ivChat = ivChat;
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
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container; the
    // three-argument form does the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; whether the view is added is decided by
    // attachToParent on the next lines.
    View root = inflater.inflate(R.layout.item_card_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, and that is what makes the code after the block
    // report the right view. If an assignment came after its lookup, a failure would name the
    // previous view instead.
    missingId: {
      id = R.id.ImageViewpager;
      // findChildViewById returns null when no descendant has the id, and that is the only path
      // into the code after the block. Its result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead.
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

      id = R.id.categoryG;
      Group categoryG = ViewBindings.findChildViewById(rootView, id);
      if (categoryG == null) {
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

      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.editIV;
      AppCompatImageView editIV = ViewBindings.findChildViewById(rootView, id);
      if (editIV == null) {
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

      // Resource id with an underscore; the resulting view is stored in the camel-cased field
      // ivCalender.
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

      // Reached only when all twenty-three lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout root is some other class.
      return new ItemCardListBinding((ConstraintLayout) rootView, ImageViewpager, btApply, cardView,
          categoryG, clCard, clLocation, dateTV, deleteIV, editIV, imageIV, imageLayout, ivCalender,
          ivChat, ivDeletelist, ivImage, ivLoc, ivWishlist, mainCL, progressBarImage, titleTV,
          tvCity, tvDate, tvTitle);
    }
    // Example: if cardView and mainCL are both missing, the check order stops at cardView. The
    // message then ends with the resource name in the form package:id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
