/*
 * Contract a Hilt component implements to inject dependencies into SignInActivity.
 */
package com.garvanix.view.activities;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
