package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint StripeWebFragment}. */
public abstract class Hilt_StripeWebFragment extends HiltEntryFragment {
  /**
   * Package-private, so only classes in com.garvanix.view.fragments can extend this base.
   */
  Hilt_StripeWebFragment() {
    super();
  }

  /**
   * The cast is unchecked; it holds only while the instance really is a StripeWebFragment.
   */
  @Override
  protected void inject(Object component) {
    ((StripeWebFragment_GeneratedInjector) component).injectStripeWebFragment(UnsafeCasts.<StripeWebFragment>unsafeCast(this));
  }
}
