/*
 * Binds a layout made of a RelativeLayout root around one ProgressBar, looked up by id. Both
 * inflate overloads end in bind, which throws if the bar is absent, so a returned binding always
 * holds it.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class LayoutProgressWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressCircular;

  private LayoutProgressWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressWheelBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the check throws directly.
    int id = R.id.progress_circular;
    ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
    if (progressCircular == null) {
      // The message carries the full resource name of progress_circular.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the inflated or given root is not a RelativeLayout.
    return new LayoutProgressWheelBinding((RelativeLayout) rootView, progressCircular);
  }
}
