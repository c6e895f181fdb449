/*
 * Gives typed access to the views of the card_popup layout, which is rooted at a ConstraintLayout,
 * through seven child references. inflate passes the new tree to bind, which looks up each ID in
 * turn. At the first absent ID it throws a NullPointerException naming it; otherwise it passes all
 * the references to the private constructor.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class CardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final CardView card;

  /**
   * Filled by a lookup of the cl_main ID, not from the root cast.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  private CardPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCard,
      @NonNull CardView card, @NonNull ConstraintLayout clMain, @NonNull TextView logout,
      @NonNull TextView tvContent, @NonNull TextView tvSure, @NonNull View view) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.card = card;
    this.clMain = clMain;
    this.logout = logout;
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
   * Inflates with a null parent, so the root's layout_* attributes are ignored and nothing is
   * attached.
   */
  @NonNull
  public static CardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-specific layout params and returns
    // the root itself, which bind casts.
    View root = inflater.inflate(R.layout.card_popup, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is never checked by ID. Its only requirement is to be a ConstraintLayout, and the
   * cast at the return enforces that only after all seven lookups succeed.
   */
  @NonNull
  public static CardPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addCard;
      TextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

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

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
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

      // A root of another type fails here with ClassCastException, even though every child was
      // found.
      return new CardPopupBinding((ConstraintLayout) rootView, addCard, card, clMain, logout,
          tvContent, tvSure, view);
    }
    // Converts the ID that failed back to its resource name for the message, for example the name
    // for tv_sure when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
