/*
 * Contract a Hilt component implements to inject dependencies into OnboardingActivity.
 */
package com.garvanix.view.activities;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
