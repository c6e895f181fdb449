/*
 * Binds activity_seeker_main: a root ConstraintLayout holding a BottomAppBar, a
 * BottomNavigationView, a CoordinatorLayout and a toolbar view. bind finds each child by id and
 * throws with the first missing id. It wraps the toolbar view by passing it to
 * ToolbarMainBinding.bind. The root is also exposed as container.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivitySeekerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout corr;

  /**
   * A nested binding rather than a view; its contents come from ToolbarMainBinding.bind.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivitySeekerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNav,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout corr,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNav = bottomNav;
    this.container = container;
    this.corr = corr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeekerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeekerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_seeker_main, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeekerMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // This cast happens before corr and toolbar are looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.corr;
      CoordinatorLayout corr = ViewBindings.findChildViewById(rootView, id);
      if (corr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to ToolbarMainBinding.bind. An exception thrown there
      // leaves this method directly and bypasses the missingId handler below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivitySeekerMainBinding((ConstraintLayout) rootView, bottomAppBar, bottomNav,
          container, corr, binding_toolbar);
    }
    // For example, a missing bottom_nav gives "com.garvanix:id/bottom_nav" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
