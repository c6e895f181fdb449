package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SearchFragment}. */
public abstract class Hilt_SearchFragment extends HiltEntryFragment {
  Hilt_SearchFragment() {
    super();
  }

  /**
   * The component must implement SearchFragment_GeneratedInjector and this must be a
   * SearchFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SearchFragment_GeneratedInjector) component).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
  }
}
