/*
 * Gives typed access to the views of the adapter_category layout, whose top element is a CardView.
 * It follows the same route as the other bindings. inflate builds the tree and delegates to bind.
 * bind resolves eleven child IDs in order and throws at the first one missing. The private
 * constructor then stores the references. The root is taken by casting rather than by lookup, and
 * it fills both the rootView and cardView fields.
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

public final class AdapterCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ImageViewpager;

  @NonNull
  public final AppCompatTextView btAccept;

  /**
   * Same CardView as rootView. bind fills this field by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatImageView ivWishlist;

  @NonNull
  public final AppCompatImageView ivfav;

  @NonNull
  public final ConstraintLayout llUserData;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final AppCompatTextView ratingTV;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvUserCity;

  /**
   * Called only from bind after all eleven lookups succeeded, so every argument is non-null.
   */
  private AdapterCategoryBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ImageViewpager, @NonNull AppCompatTextView btAccept,
      @NonNull CardView cardView, @NonNull AppCompatImageView cross,
      @NonNull ConstraintLayout imageLayout, @NonNull AppCompatImageView ivWishlist,
      @NonNull AppCompatImageView ivfav, @NonNull ConstraintLayout llUserData,
      @NonNull ProgressBar progressBarImage, @NonNull AppCompatTextView ratingTV,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvUserCity) {
    this.rootView = rootView;
    this.ImageViewpager = ImageViewpager;
    this.btAccept = btAccept;
    this.cardView = cardView;
    this.cross = cross;
    this.imageLayout = imageLayout;
    this.ivWishlist = ivWishlist;
    this.ivfav = ivfav;
    this.llUserData = llUserData;
    this.progressBarImage = progressBarImage;
    this.ratingTV = ratingTV;
    this.tvAddress = tvAddress;
    this.tvUserCity = tvUserCity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are dropped. To keep them, use the
   * three-argument form with the real container.
   */
  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that suit the parent and
    // still returns the CardView itself for bind to cast.
    View root = inflater.inflate(R.layout.adapter_category, parent, false);
    // If attachToParent is true while parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the child IDs in field order and aborts at the first one that is missing. For example,
   * a tree lacking ratingTV passes the first eight checks (ImageViewpager through
   * progressBarImage) and then fails with a message naming ratingTV. tvAddress and tvUserCity are
   * never checked.
   */
  @NonNull
  public static AdapterCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ImageViewpager;
      ShapeableImageView ImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewpager == null) {
        break missingId;
      }

      id = R.id.btAccept;
      AppCompatTextView btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      // The cast runs after the first two lookups. Once those succeed, a root that is not a
      // CardView fails with ClassCastException rather than the missing-ID error.
      CardView cardView = (CardView) rootView;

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

      id = R.id.ivWishlist;
      AppCompatImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.ivfav;
      AppCompatImageView ivfav = ViewBindings.findChildViewById(rootView, id);
      if (ivfav == null) {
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

      id = R.id.tvUserCity;
      AppCompatTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView. It is the same object already stored in
      // cardView.
      return new AdapterCategoryBinding((CardView) rootView, ImageViewpager, btAccept, cardView,
          cross, imageLayout, ivWishlist, ivfav, llUserData, progressBarImage, ratingTV, tvAddress,
          tvUserCity);
    }
    // id still holds the failed lookup's ID, because each break leaves the block right after that
    // ID was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
