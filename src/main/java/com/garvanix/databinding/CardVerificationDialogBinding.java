/*
 * Gives typed access to the views of the card_verification_dialog layout, which is rooted at a
 * ConstraintLayout, through seven child references. Both inflate overloads hand the tree to bind.
 * bind looks up card, cl_main, deleteDialog, ok, tv_content, tv_sure and view in that order. It
 * throws on the first one that is missing; otherwise it builds the instance through the private
 * constructor, which only stores the references.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class CardVerificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView deleteDialog;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument checks
   * are made here.
   */
  private CardVerificationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView deleteDialog,
      @NonNull TextView ok, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull View view) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.deleteDialog = deleteDialog;
    this.ok = ok;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root element's layout_* attributes are ignored and the
   * tree is left detached.
   */
  @NonNull
  public static CardVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the inflated root rather than parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.card_verification_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is tried in order and the first null ends the search. For example, if tv_sure is
   * absent, the five earlier lookups succeed, the exception names tv_sure, and view is never
   * checked.
   */
  @NonNull
  public static CardVerificationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block with id set to the lookup that failed, so the single error path
    // below can report it.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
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

      // The root cast happens only here, after all children are found, so a root of the wrong type
      // fails with ClassCastException rather than the missing-ID error.
      return new CardVerificationDialogBinding((ConstraintLayout) rootView, card, clMain,
          deleteDialog, ok, tvContent, tvSure, view);
    }
    // Resolves the failed ID to its package:type/entry name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
