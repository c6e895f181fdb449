/*
 * Holds direct references to the views of the activity_v layout, so callers can reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id and passes them all, with the root, to the private
 * constructor. Every field is final and set once. If any required child is absent, bind throws
 * instead of returning a partial binding, so a returned instance has every field filled.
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

public final class ActivityVBinding implements ViewBinding {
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
   * Not looked up among the children: bind sets it to the root view itself, so main and getRoot()
   * refer to the same object.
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
  public final AppCompatTextView tvWebLink;

  @NonNull
  public final AppCompatTextView tvWebsite;

  @NonNull
  public final AppCompatImageView tvfb;

  /**
   * Declared as plain View, so any view class carrying this id is accepted and only its presence
   * is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * and performs no checks of its own.
   */
  private ActivityVBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCl, @NonNull AppCompatButton btBook,
      @NonNull AppCompatTextView editTV, @NonNull RoundedImageView iconIV,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatImageView ivWishlist,
      @NonNull RelativeLayout main, @NonNull RecyclerView mediaRV,
      @NonNull ProgressBar progressBarImage, @NonNull RelativeLayout rlSocialLink,
      @NonNull NestedScrollView scrollSV, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEndPrice, @NonNull AppCompatImageView tvInstagram,
      @NonNull AppCompatImageView tvPin, @NonNull AppCompatTextView tvStartPrice,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvUserCity,
      @NonNull AppCompatTextView tvWebLink, @NonNull AppCompatTextView tvWebsite,
      @NonNull AppCompatImageView tvfb, @NonNull View view1, @NonNull View view2) {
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
    this.tvWebLink = tvWebLink;
    this.tvWebsite = tvWebsite;
    this.tvfb = tvfb;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object held in main.
    return rootView;
  }

  @NonNull
  public static ActivityVBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root rather than the
    // parent, which bind needs. parent, when given, still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_v, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn and stops at the first one that is missing. id always
   * holds the id of the lookup in progress, so after a break it names the view that failed. For
   * example, if iconIV is absent, the lookups of backgroundCl, bt_book and editTV succeed and id
   * is left at R.id.iconIV. The message then ends with that resource's name, of the form
   * package:id/iconIV.
   */
  @NonNull
  public static ActivityVBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs. Each failed lookup breaks out to the error
    // code after the block, while success runs through to the return inside it.
    missingId: {
      id = R.id.backgroundCl;
      // findChildViewById returns null when no descendant has the id. Because the result is
      // assigned to a typed local, a view with this id but of another class fails with
      // ClassCastException rather than taking the missing-view path.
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

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException even if later children are also missing.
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

      id = R.id.tvWebLink;
      AppCompatTextView tvWebLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLink == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityVBinding((RelativeLayout) rootView, backgroundCl, btBook, editTV, iconIV,
          ivFav, ivWishlist, main, mediaRV, progressBarImage, rlSocialLink, scrollSV, tvAddress,
          tvCity, tvDescription, tvEndPrice, tvInstagram, tvPin, tvStartPrice, tvState,
          tvUserCity, tvWebLink, tvWebsite, tvfb, view1, view2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly filled binding; a
    // layout lacking any of these ids cannot be bound by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
