/*
 * Gives typed access to the views of the activity_vendor_store_details layout, so callers do not
 * have to look them up one by one. Callers either use one of the two inflate methods or pass an
 * already inflated tree to bind; both paths end in bind. bind resolves every required child by ID,
 * fails at the first one that is absent, and otherwise hands all the references to the private
 * constructor. The instance holds only final references taken at bind time and never queries the
 * tree again, so views swapped into the hierarchy later are not reflected in its fields.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVendorStoreDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so
   * a tree whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundCl;

  @NonNull
  public final AppCompatButton btBook;

  @NonNull
  public final AppCompatTextView editTV;

  @NonNull
  public final RoundedImageView iconIV;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivWishlist;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking it up by ID, so
   * main and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView mediaRV;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final RelativeLayout rlSocialLink;

  @NonNull
  public final RelativeLayout rlWishList;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEndPrice;

  @NonNull
  public final AppCompatImageView tvInstagram;

  @NonNull
  public final AppCompatImageView tvPin;

  @NonNull
  public final AppCompatTextView tvStartPrice;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvUserCity;

  @NonNull
  public final AppCompatImageView tvWebsite;

  @NonNull
  public final AppCompatImageView tvfb;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, and bind has already null-checked every argument, so the constructor
   * stores them without checks of its own.
   */
  private ActivityVendorStoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCl, @NonNull AppCompatButton btBook,
      @NonNull AppCompatTextView editTV, @NonNull RoundedImageView iconIV,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatImageView ivWishlist,
      @NonNull RelativeLayout main, @NonNull RecyclerView mediaRV,
      @NonNull ProgressBar progressBarImage, @NonNull RelativeLayout rlSocialLink,
      @NonNull RelativeLayout rlWishList, @NonNull NestedScrollView scrollSV,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEndPrice,
      @NonNull AppCompatImageView tvInstagram, @NonNull AppCompatImageView tvPin,
      @NonNull AppCompatTextView tvStartPrice, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvUserCity, @NonNull AppCompatImageView tvWebsite,
      @NonNull AppCompatImageView tvfb, @NonNull View view1) {
    this.rootView = rootView;
    this.backgroundCl = backgroundCl;
    this.btBook = btBook;
    this.editTV = editTV;
    this.iconIV = iconIV;
    this.ivFav = ivFav;
    this.ivWishlist = ivWishlist;
    this.main = main;
    this.mediaRV = mediaRV;
    this.progressBarImage = progressBarImage;
    this.rlSocialLink = rlSocialLink;
    this.rlWishList = rlWishList;
    this.scrollSV = scrollSV;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvDescription = tvDescription;
    this.tvEndPrice = tvEndPrice;
    this.tvInstagram = tvInstagram;
    this.tvPin = tvPin;
    this.tvStartPrice = tvStartPrice;
    this.tvState = tvState;
    this.tvUserCity = tvUserCity;
    this.tvWebsite = tvWebsite;
    this.tvfb = tvfb;
    this.view1 = view1;
  }

  /**
   * Returns the top view of the tree, the one to hand to a window or parent. It is the same
   * instance as the main field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater ignores the layout_* attributes on the root
   * element; nothing is attached.
   */
  @NonNull
  public static ActivityVendorStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVendorStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for the parent's type
    // while still returning the inflated root itself, which bind needs for its casts. With
    // attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_vendor_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel through bind, so a layout lacking any required ID fails here at
    // once rather than on later field access.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, however it was inflated. IDs are checked in field
   * order, skipping main, and the first null stops the search, so later views are never examined.
   * For example, if tvCity were absent, the checks after tvAddress stop there and the message
   * names tvCity.
   */
  @NonNull
  public static ActivityVendorStoreDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the single error path after it,
    // while id still holds the ID that failed.
    missingId: {
      id = R.id.backgroundCl;
      RelativeLayout backgroundCl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCl == null) {
        break missingId;
      }

      id = R.id.bt_book;
      AppCompatButton btBook = ViewBindings.findChildViewById(rootView, id);
      if (btBook == null) {
        break missingId;
      }

      id = R.id.editTV;
      AppCompatTextView editTV = ViewBindings.findChildViewById(rootView, id);
      if (editTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      RoundedImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      AppCompatImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      // The root serves as the main field, so there is no lookup and no null check. The cast
      // throws ClassCastException if the root is another view type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mediaRV;
      RecyclerView mediaRV = ViewBindings.findChildViewById(rootView, id);
      if (mediaRV == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.rlSocialLink;
      RelativeLayout rlSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialLink == null) {
        break missingId;
      }

      id = R.id.rlWishList;
      RelativeLayout rlWishList = ViewBindings.findChildViewById(rootView, id);
      if (rlWishList == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEndPrice;
      AppCompatTextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      AppCompatImageView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvPin;
      AppCompatImageView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvStartPrice;
      AppCompatTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvUserCity;
      AppCompatTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatImageView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvfb;
      AppCompatImageView tvfb = ViewBindings.findChildViewById(rootView, id);
      if (tvfb == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // which refers to the same object as main.
      return new ActivityVendorStoreDetailsBinding((RelativeLayout) rootView, backgroundCl, btBook,
          editTV, iconIV, ivFav, ivWishlist, main, mediaRV, progressBarImage, rlSocialLink,
          rlWishList, scrollSV, tvAddress, tvCity, tvDescription, tvEndPrice, tvInstagram, tvPin,
          tvStartPrice, tvState, tvUserCity, tvWebsite, tvfb, view1);
    }
    // Turns the numeric ID back into its resource name, in the form package:type/entry, so the
    // message shows a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
