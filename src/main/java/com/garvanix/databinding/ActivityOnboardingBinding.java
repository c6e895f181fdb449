package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * Typed view references for the onboarding layout, where the user picks the vendor or the
 * planner role. main is the root itself, so main and getRoot() return the same
 * ConstraintLayout.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btEventVendors;

  @NonNull
  public final AppCompatButton btPartyVendors;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvPartyyStart;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btEventVendors, @NonNull AppCompatButton btPartyVendors,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvPartyyStart) {
    this.rootView = rootView;
    this.btEventVendors = btEventVendors;
    this.btPartyVendors = btPartyVendors;
    this.main = main;
    this.tvPartyyStart = tvPartyyStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both buttons must be found before the text view. id holds the view last tried, and the error
    // names it.
    missingId: {
      id = R.id.bt_Event_Vendors;
      AppCompatButton btEventVendors = ViewBindings.findChildViewById(rootView, id);
      if (btEventVendors == null) {
        break missingId;
      }

      id = R.id.bt_Party_Vendors;
      AppCompatButton btPartyVendors = ViewBindings.findChildViewById(rootView, id);
      if (btPartyVendors == null) {
        break missingId;
      }

      // main is the layout's root, so it is taken by cast rather than looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_partyyStart;
      AppCompatTextView tvPartyyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyyStart == null) {
        break missingId;
      }

      // main and rootView are the same object, passed twice.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, btEventVendors,
          btPartyVendors, main, tvPartyyStart);
    }
    // e.g. a layout without tv_partyyStart fails with "Missing required view with ID:
    // com.garvanix:id/tv_partyyStart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
