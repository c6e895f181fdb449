/*
 * Wraps the views of the confirmpopup layout in final, typed fields so a caller can read them
 * directly. Inflation builds the tree detached and optionally adds it to a parent. It always
 * finishes in bind, which resolves eight children by id and builds the instance through the
 * private constructor. Several fields share names with fields in other bindings of this package,
 * such as card, clMain, noKeep and yes. Here card is a RoundedImageView and noKeep a
 * MaterialButton, so code that moves between bindings must not assume matching types.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ConfirmpopupBinding implements ViewBinding {
  /**
   * Root view. bind casts the view it is given to ConstraintLayout without checking, so it must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView card;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialButton noKeep;

  @NonNull
  public final RelativeLayout rlDeleteBill;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final MaterialButton yes;

  private ConfirmpopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView card, @NonNull ConstraintLayout clMain,
      @NonNull MaterialButton noKeep, @NonNull RelativeLayout rlDeleteBill,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull View view, @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.card = card;
    this.clMain = clMain;
    this.noKeep = noKeep;
    this.rlDeleteBill = rlDeleteBill;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view = view;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmpopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: a null parent gives no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below rather than by the inflater. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.confirmpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmpopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Children are looked up in the order card, cl_main, noKeep, rlDeleteBill, tv_content,
    // tv_title, view, yes, and the first null ends the search. For example, a layout lacking only
    // rlDeleteBill stops there with id equal to R.id.rlDeleteBill, and the exception names that
    // resource.
    missingId: {
      id = R.id.card;
      RoundedImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.noKeep;
      MaterialButton noKeep = ViewBindings.findChildViewById(rootView, id);
      if (noKeep == null) {
        break missingId;
      }

      id = R.id.rlDeleteBill;
      RelativeLayout rlDeleteBill = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteBill == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      return new ConfirmpopupBinding((ConstraintLayout) rootView, card, clMain, noKeep,
          rlDeleteBill, tvContent, tvTitle, view, yes);
    }
    // Converts the numeric id to its full resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
