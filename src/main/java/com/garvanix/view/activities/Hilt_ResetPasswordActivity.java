/*
 * Lets Hilt inject ResetPasswordActivity: inject casts the supplied component to
 * ResetPasswordActivity_GeneratedInjector and hands this activity, unchecked-cast to
 * ResetPasswordActivity, to injectResetPasswordActivity.
 */
package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ResetPasswordActivity}. */
public abstract class Hilt_ResetPasswordActivity extends HiltEntryActivity {
  Hilt_ResetPasswordActivity() {
    super();
  }

  @Override
  protected void inject(Object component) {
    ((ResetPasswordActivity_GeneratedInjector) component).injectResetPasswordActivity(UnsafeCasts.<ResetPasswordActivity>unsafeCast(this));
  }
}
