package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SignupActivity}. */
public abstract class Hilt_SignupActivity extends HiltEntryActivity {
  Hilt_SignupActivity() {
    super();
  }

  /**
   * The component must be SignupActivity's injector; any other fails this cast with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SignupActivity_GeneratedInjector) component).injectSignupActivity(UnsafeCasts.<SignupActivity>unsafeCast(this));
  }
}
