/*
 * Wraps the dialog_user_report layout so callers get typed, non-null references to its root and
 * eight child views instead of looking them up themselves. Either inflate overload builds the view
 * tree and hands its root to bind, which finds every child by id and creates the instance through
 * the private constructor. bind can also be called directly on a tree inflated elsewhere. The
 * lookups run in a fixed order and stop at the first absent id, which is reported in a
 * NullPointerException.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUserReportBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText edtDescription;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View view;

  @NonNull
  public final MaterialButton yes;

  /**
   * Private, so bind is the only way an instance is made, and each argument has passed its null
   * check before it gets here.
   */
  private DialogUserReportBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatEditText edtDescription,
      @NonNull MaterialButton no, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull View view, @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.edtDescription = edtDescription;
    this.no = no;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.view = view;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and no parent supplies
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching is left to the next
    // step, so inflate returns the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_user_report, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserReportBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so if both no and yes were absent,
      // the exception would name no.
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

      id = R.id.edtDescription;
      AppCompatEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      id = R.id.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all children were found.
      return new DialogUserReportBinding((ConstraintLayout) rootView, card, clMain, edtDescription,
          no, tvContent, tvSure, view, yes);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.garvanix:id/yes".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
