/*
 * Contract a Hilt component implements to inject dependencies into ForgotPasswordActivity.
 */
package com.garvanix.view.activities;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
