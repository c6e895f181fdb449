/*
 * Wraps the content_subscription_flow layout, whose root is its only bound view, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvanix.R;

public final class ContentSubscriptionFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSubscriptionFlowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_subscription_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionFlowBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails here with the message rootView instead of
    // producing a binding that holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other view type throws ClassCastException.
    return new ContentSubscriptionFlowBinding((ConstraintLayout) rootView);
  }
}
