/*
 * Binds the plan list row layout to its three text views and its ConstraintLayout root. inflate
 * creates the view and passes it to bind, or callers call bind on a view they already have. bind
 * checks the three ids in order and throws a NullPointerException naming the first one not found,
 * so any binding it returns holds all three views.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ItemPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView planDescriptiontv;

  @NonNull
  public final AppCompatTextView planNametv;

  @NonNull
  public final AppCompatTextView planPriceTv;

  private ItemPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView planDescriptiontv, @NonNull AppCompatTextView planNametv,
      @NonNull AppCompatTextView planPriceTv) {
    this.rootView = rootView;
    this.planDescriptiontv = planDescriptiontv;
    this.planNametv = planNametv;
    this.planPriceTv = planPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so breaking out leaves it naming the view that was absent.
    missingId: {
      // The resource ids use underscores and the fields use camel case, so the two must be renamed
      // separately.
      id = R.id.plan_descriptiontv;
      AppCompatTextView planDescriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptiontv == null) {
        break missingId;
      }

      id = R.id.plan_nametv;
      AppCompatTextView planNametv = ViewBindings.findChildViewById(rootView, id);
      if (planNametv == null) {
        break missingId;
      }

      id = R.id.plan_price_tv;
      AppCompatTextView planPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (planPriceTv == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemPlanListBinding((ConstraintLayout) rootView, planDescriptiontv, planNametv,
          planPriceTv);
    }
    // Example: if plan_descriptiontv is found but plan_nametv is not, the second break leaves id
    // at R.id.plan_nametv, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
