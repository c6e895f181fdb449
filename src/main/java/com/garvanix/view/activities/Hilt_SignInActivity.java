package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SignInActivity}. */
public abstract class Hilt_SignInActivity extends HiltEntryActivity {
  Hilt_SignInActivity() {
    super();
  }

  /**
   * The component must be SignInActivity's injector; any other fails this cast with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SignInActivity_GeneratedInjector) component).injectSignInActivity(UnsafeCasts.<SignInActivity>unsafeCast(this));
  }
}
