/*
 * Binds the activity_plan layout, holding its root ConstraintLayout plus a button, three text
 * views, a RecyclerView and a NestedScrollView as typed fields. inflate builds the tree and hands
 * it to bind, which looks up each child by id and throws, naming the first one absent. The root is
 * exposed twice: as getRoot() and as the field main.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btPayment;

  @NonNull
  public final AppCompatTextView infoTV;

  /**
   * Same object as rootView: bind assigns the root directly and does not search for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView manage;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView plansRV;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final AppCompatTextView welcomeBack;

  private ActivityPlanBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btPayment,
      @NonNull AppCompatTextView infoTV, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView manage, @NonNull RecyclerView plansRV,
      @NonNull NestedScrollView scrollSV, @NonNull AppCompatTextView welcomeBack) {
    this.rootView = rootView;
    this.btPayment = btPayment;
    this.infoTV = infoTV;
    this.main = main;
    this.manage = manage;
    this.plansRV = plansRV;
    this.scrollSV = scrollSV;
    this.welcomeBack = welcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_payment;
      AppCompatButton btPayment = ViewBindings.findChildViewById(rootView, id);
      if (btPayment == null) {
        break missingId;
      }

      id = R.id.infoTV;
      AppCompatTextView infoTV = ViewBindings.findChildViewById(rootView, id);
      if (infoTV == null) {
        break missingId;
      }

      // This cast runs before manage, plansRV, scrollSV and welcomeBack are looked up. A root that
      // is not a ConstraintLayout therefore fails with ClassCastException before any of those are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.manage;
      AppCompatTextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.plansRV;
      RecyclerView plansRV = ViewBindings.findChildViewById(rootView, id);
      if (plansRV == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.welcome_back;
      AppCompatTextView welcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBack == null) {
        break missingId;
      }

      return new ActivityPlanBinding((ConstraintLayout) rootView, btPayment, infoTV, main, manage,
          plansRV, scrollSV, welcomeBack);
    }
    // For example, a layout without scrollSV yields "Missing required view with ID:
    // com.garvanix:id/scrollSV".
    String missingId = rootView.getResources().getResourceName(id);
    // The same unchecked exception reaches callers of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
