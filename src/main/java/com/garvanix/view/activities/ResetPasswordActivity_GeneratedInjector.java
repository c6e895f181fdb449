/*
 * Contract a Hilt component implements to inject dependencies into ResetPasswordActivity.
 */
package com.garvanix.view.activities;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
