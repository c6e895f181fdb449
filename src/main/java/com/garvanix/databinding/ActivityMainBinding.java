/*
 * Binds the planner's main layout to typed fields: inflate builds R.layout.activity_main,
 * optionally adds it to a parent and passes the root to bind. bind looks up each required child by
 * id in a fixed order and wraps the toolbar child in HomeToolbarBinding. The first id that is not
 * found ends the lookup with a NullPointerException naming that resource. All fields are set once
 * in the constructor, and getRoot returns the same ConstraintLayout that container holds.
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

/**
 * Bindings for the planner's main layout. The root is also exposed as container. toolbar holds a
 * nested binding for the planner toolbar's own layout, not a view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout corr;

  @NonNull
  public final HomeToolbarBinding toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNav,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout corr,
      @NonNull HomeToolbarBinding toolbar) {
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break from any check leaves the missing view's
    // id for the message below; for example, if bottom_nav is absent, the error names bottom_nav.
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

      // The root itself serves as container, so it is cast rather than looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.corr;
      CoordinatorLayout corr = ViewBindings.findChildViewById(rootView, id);
      if (corr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound with HomeToolbarBinding, so this
      // binding exposes the toolbar's child views.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomAppBar, bottomNav,
          container, corr, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
