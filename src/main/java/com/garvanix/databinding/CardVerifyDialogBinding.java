/*
 * Holds typed references to the views of the card_verify_dialog layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind resolves each required child by id in a fixed order and passes them
 * all to the private constructor. The root and all eight child references are final and set once,
 * so a binding only reflects the tree it was built from, and a new tree needs a new inflate or
 * bind call.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.button.MaterialButton;

public final class CardVerifyDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView noKeep;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View view;

  @NonNull
  public final MaterialButton yes;

  private CardVerifyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout clMain, @NonNull EditText etAmount, @NonNull ImageView noKeep,
      @NonNull TextView tvContent, @NonNull TextView tvSure, @NonNull View view,
      @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.etAmount = etAmount;
    this.noKeep = noKeep;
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
  public static CardVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, while the parent is still used to build
    // the root's layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVerifyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Lookups run in field order and stop at the first missing id, so views after it are never
    // checked and the error names only that one. Example: if card and cl_main are found but
    // etAmount is not, id holds R.id.etAmount when the block exits, and the message ends with that
    // resource's name.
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

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.noKeep;
      ImageView noKeep = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new CardVerifyDialogBinding((ConstraintLayout) rootView, card, clMain, etAmount,
          noKeep, tvContent, tvSure, view, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
