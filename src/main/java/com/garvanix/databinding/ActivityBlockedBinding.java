/*
 * Binds the activity_blocked layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and keeps it, and reuses the root
 * ConstraintLayout as both rootView and main. If a child id is absent, bind stops at the first
 * missing one and throws with that id's resource name, so a layout edit that drops one of these
 * views fails at bind time.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ActivityBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RecyclerView rvBlockedList;

  @NonNull
  public final ProgressBar yourProgressBarId;

  private ActivityBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView noDataFound,
      @NonNull RecyclerView rvBlockedList, @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.main = main;
    this.noDataFound = noDataFound;
    this.rvBlockedList = rvBlockedList;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. Adding is done by hand
    // just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. A full set of views returns from inside the block instead.
    missingId: {
      // The root is cast rather than looked up because it is itself the main view; a root of any
      // other type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvBlockedList;
      RecyclerView rvBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedList == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      return new ActivityBlockedBinding((ConstraintLayout) rootView, main, noDataFound,
          rvBlockedList, yourProgressBarId);
    }
    // Reached only through a break. For example, if rvBlockedList is absent, noDataFound has
    // already passed, and the message names the resource for R.id.rvBlockedList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
