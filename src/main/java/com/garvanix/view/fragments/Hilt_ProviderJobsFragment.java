package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ProviderJobsFragment}. */
public abstract class Hilt_ProviderJobsFragment extends HiltEntryFragment {
  Hilt_ProviderJobsFragment() {
    super();
  }

  /**
   * The component must implement ProviderJobsFragment_GeneratedInjector and this must be a
   * ProviderJobsFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ProviderJobsFragment_GeneratedInjector) component).injectProviderJobsFragment(UnsafeCasts.<ProviderJobsFragment>unsafeCast(this));
  }
}
