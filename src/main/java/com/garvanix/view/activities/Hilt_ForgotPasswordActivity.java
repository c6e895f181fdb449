/*
 * Lets Hilt inject ForgotPasswordActivity: inject casts the given component to
 * ForgotPasswordActivity_GeneratedInjector and passes this activity, unchecked-cast to
 * ForgotPasswordActivity, to injectForgotPasswordActivity.
 */
package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ForgotPasswordActivity}. */
public abstract class Hilt_ForgotPasswordActivity extends HiltEntryActivity {
  Hilt_ForgotPasswordActivity() {
    super();
  }

  @Override
  protected void inject(Object component) {
    ((ForgotPasswordActivity_GeneratedInjector) component).injectForgotPasswordActivity(UnsafeCasts.<ForgotPasswordActivity>unsafeCast(this));
  }
}
