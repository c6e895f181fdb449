/*
 * Binds the select_option_fragment layout to its two required buttons. inflate builds the view
 * tree and hands it to bind, which finds each button by id and wraps both with the root in one
 * object. Callers then reach the buttons through the public final fields and show getRoot().
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class SelectOptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btEdit;

  @NonNull
  public final AppCompatButton btEditVendor;

  private SelectOptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btEdit, @NonNull AppCompatButton btEditVendor) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btEditVendor = btEditVendor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view yet. The addView below runs only when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup. If bt_editVendor is missing, the break leaves id at
    // R.id.bt_editVendor and the message names that view. The root must also be a ConstraintLayout
    // or the cast fails.
    missingId: {
      id = R.id.bt_edit;
      AppCompatButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_editVendor;
      AppCompatButton btEditVendor = ViewBindings.findChildViewById(rootView, id);
      if (btEditVendor == null) {
        break missingId;
      }

      return new SelectOptionFragmentBinding((ConstraintLayout) rootView, btEdit, btEditVendor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
