package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint VenuesFragment}. */
public abstract class Hilt_VenuesFragment extends HiltEntryFragment {
  /**
   * Package-private, so only classes in com.garvanix.view.fragments can extend this base.
   */
  Hilt_VenuesFragment() {
    super();
  }

  /**
   * The cast is unchecked; it holds only while the instance really is a VenuesFragment.
   */
  @Override
  protected void inject(Object component) {
    ((VenuesFragment_GeneratedInjector) component).injectVenuesFragment(UnsafeCasts.<VenuesFragment>unsafeCast(this));
  }
}
