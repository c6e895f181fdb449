/*
 * Binds the item_multi_selection layout's RecyclerView, three text views and a plain View to typed
 * fields under a ConstraintLayout root. inflate builds the tree, and bind finds the five children
 * by ID in field order. On the first missing child, bind throws a NullPointerException that names
 * it.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ItemMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final AppCompatTextView textTV;

  /**
   * tvCancel and tvOk are typed as TextView, so both accept AppCompatTextView or any other
   * TextView subclass under their IDs, while textTV requires AppCompatTextView.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Typed as View, so bind accepts whatever view class carries R.id.viewV without a
   * ClassCastException.
   */
  @NonNull
  public final View viewV;

  private ItemMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull AppCompatTextView textTV,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull View viewV) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.textTV = textTV;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the item's root rather than parent. The manual addView
    // after it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup. If tvOk is absent, rvCategory, textTV and tvCancel are found,
    // viewV is never searched, and the message names tvOk's resource.
    missingId: {
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.viewV;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      return new ItemMultiSelectionBinding((ConstraintLayout) rootView, rvCategory, textTV,
          tvCancel, tvOk, viewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
