package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint BlockedListFragment}. */
public abstract class Hilt_BlockedListFragment extends HiltEntryFragment {
  Hilt_BlockedListFragment() {
    super();
  }

  /**
   * The component must implement BlockedListFragment_GeneratedInjector and this must be a
   * BlockedListFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((BlockedListFragment_GeneratedInjector) component).injectBlockedListFragment(UnsafeCasts.<BlockedListFragment>unsafeCast(this));
  }
}
