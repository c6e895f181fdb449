package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint CreateEventFragment}. */
public abstract class Hilt_CreateEventFragment extends HiltEntryFragment {
  Hilt_CreateEventFragment() {
    super();
  }

  /**
   * The component must implement CreateEventFragment_GeneratedInjector and this must be a
   * CreateEventFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((CreateEventFragment_GeneratedInjector) component).injectCreateEventFragment(UnsafeCasts.<CreateEventFragment>unsafeCast(this));
  }
}
