/*
 * Contract a Hilt component implements to inject dependencies into SignupActivity.
 */
package com.garvanix.view.activities;

public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}
