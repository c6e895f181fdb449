package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint QuotesFragment}. */
public abstract class Hilt_QuotesFragment extends HiltEntryFragment {
  Hilt_QuotesFragment() {
    super();
  }

  /**
   * The component must implement QuotesFragment_GeneratedInjector and this must be a
   * QuotesFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((QuotesFragment_GeneratedInjector) component).injectQuotesFragment(UnsafeCasts.<QuotesFragment>unsafeCast(this));
  }
}
