/*
 * Collects the views of the dialog_stripe_payment layout into final typed fields on a
 * ConstraintLayout root: a card, an inner ConstraintLayout, an image view, a button and six text
 * views. inflate builds the tree and always hands it to bind. bind resolves all ten children by
 * id, in field order, and builds the binding only when every one is found. The binding sets no
 * text of its own; it only exposes the views.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class DialogStripePaymentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ConstraintLayout without a check, so the
   * layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView deleteDialog;

  /**
   * An AppCompatButton here, while noKeep is an ImageView or a MaterialButton in other bindings of
   * this package, so shared handling code cannot assume one type.
   */
  @NonNull
  public final AppCompatButton noKeep;

  @NonNull
  public final AppCompatTextView tvBooking;

  @NonNull
  public final AppCompatTextView tvFeeAmount;

  @NonNull
  public final AppCompatTextView tvGigAmount;

  @NonNull
  public final AppCompatTextView tvRental;

  @NonNull
  public final AppCompatTextView tvTotalCharge;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  private DialogStripePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView deleteDialog,
      @NonNull AppCompatButton noKeep, @NonNull AppCompatTextView tvBooking,
      @NonNull AppCompatTextView tvFeeAmount, @NonNull AppCompatTextView tvGigAmount,
      @NonNull AppCompatTextView tvRental, @NonNull AppCompatTextView tvTotalCharge,
      @NonNull AppCompatTextView tvTotalCount) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.deleteDialog = deleteDialog;
    this.noKeep = noKeep;
    this.tvBooking = tvBooking;
    this.tvFeeAmount = tvFeeAmount;
    this.tvGigAmount = tvGigAmount;
    this.tvRental = tvRental;
    this.tvTotalCharge = tvTotalCharge;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStripePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding: there is no parent, so no container layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The addView below performs the attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stripe_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStripePaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Ten lookups run in the order card, cl_main, deleteDialog, noKeep, tvBooking, tvFeeAmount,
    // tvGigAmount, tvRental, tvTotalCharge, tvTotalCount. Only the first absent one is reported:
    // if tvRental and tvTotalCount are both missing, id is left at R.id.tvRental and tvTotalCount
    // is never checked.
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

      id = R.id.noKeep;
      AppCompatButton noKeep = ViewBindings.findChildViewById(rootView, id);
      if (noKeep == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      AppCompatTextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tvFeeAmount;
      AppCompatTextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvGigAmount;
      AppCompatTextView tvGigAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGigAmount == null) {
        break missingId;
      }

      id = R.id.tvRental;
      AppCompatTextView tvRental = ViewBindings.findChildViewById(rootView, id);
      if (tvRental == null) {
        break missingId;
      }

      id = R.id.tvTotalCharge;
      AppCompatTextView tvTotalCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCharge == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new DialogStripePaymentBinding((ConstraintLayout) rootView, card, clMain, deleteDialog,
          noKeep, tvBooking, tvFeeAmount, tvGigAmount, tvRental, tvTotalCharge, tvTotalCount);
    }
    // Turns the numeric id into its full resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
