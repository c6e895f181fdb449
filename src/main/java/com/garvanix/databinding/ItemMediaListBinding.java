/*
 * Binds four child views of the item_media_list layout, three image views and a ProgressBar, to
 * typed fields under a ConstraintLayout root. inflate creates the tree, and bind locates the
 * children by ID in field order. bind returns a binding only when each child is present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCross;

  /**
   * Looked up by R.id.ivImage and assigned as a RoundedImageView. The layout's view with that ID
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under R.id.playImage is accepted.
   */
  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar progressBar;

  private ItemMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCross, @NonNull RoundedImageView ivImage,
      @NonNull ImageView playImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.ivImage = ivImage;
    this.playImage = playImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If only progressBar is absent, the three image views are
    // found, the break leaves id at R.id.progressBar, and the exception names it.
    missingId: {
      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemMediaListBinding((ConstraintLayout) rootView, ivCross, ivImage, playImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
