/*
 * Binds the verified layout's root ConstraintLayout to seven required children: a
 * MaterialCardView, a nested ConstraintLayout, an image, a button, two text views and a plain
 * View. inflate builds the tree from the layout and passes it to bind. bind finds each child by id
 * in field order and fails on the first missing one. getRoot then returns the outer
 * ConstraintLayout.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.card.MaterialCardView;

public final class VerifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView deleteDialog;

  @NonNull
  public final AppCompatButton noKeep;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed only as View, so any view class at this id passes the cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, after confirming each view is present.
   */
  private VerifiedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView deleteDialog,
      @NonNull AppCompatButton noKeep, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull View view) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.deleteDialog = deleteDialog;
    this.noKeep = noKeep;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a container. Use
    // the three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters here but is attached only by the addView below, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if card exists but cl_main is missing, id holds R.id.cl_main at the break, so the
    // exception names cl_main, not card. The root cast below also throws if the root is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.deleteDialog;
      AppCompatImageView deleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialog == null) {
        break missingId;
      }

      id = R.id.noKeep;
      AppCompatButton noKeep = ViewBindings.findChildViewById(rootView, id);
      if (noKeep == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new VerifiedBinding((ConstraintLayout) rootView, card, clMain, deleteDialog, noKeep,
          tvContent, tvSure, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
