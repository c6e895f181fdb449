package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint DigitalStoreActivity}. */
public abstract class Hilt_DigitalStoreActivity extends HiltEntryFragment {
  Hilt_DigitalStoreActivity() {
    super();
  }

  /**
   * The component must implement DigitalStoreActivity_GeneratedInjector and this must be a
   * DigitalStoreActivity, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((DigitalStoreActivity_GeneratedInjector) component).injectDigitalStoreActivity(UnsafeCasts.<DigitalStoreActivity>unsafeCast(this));
  }
}
