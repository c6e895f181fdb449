package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint OtpVerifyActivity}. */
public abstract class Hilt_OtpVerifyActivity extends HiltEntryActivity {
  Hilt_OtpVerifyActivity() {
    super();
  }

  /**
   * Needs the component built for this activity; any other component fails the cast with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((OtpVerifyActivity_GeneratedInjector) component).injectOtpVerifyActivity(UnsafeCasts.<OtpVerifyActivity>unsafeCast(this));
  }
}
