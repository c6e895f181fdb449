package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint AnalyticsFragment}. */
public abstract class Hilt_AnalyticsFragment extends HiltEntryFragment {
  Hilt_AnalyticsFragment() {
    super();
  }

  /**
   * The component must implement AnalyticsFragment_GeneratedInjector and this must be an
   * AnalyticsFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((AnalyticsFragment_GeneratedInjector) component).injectAnalyticsFragment(UnsafeCasts.<AnalyticsFragment>unsafeCast(this));
  }
}
