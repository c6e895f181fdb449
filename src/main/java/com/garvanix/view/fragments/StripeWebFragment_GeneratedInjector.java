/*
 * Contract a Hilt component implements to inject dependencies into StripeWebFragment.
 */
package com.garvanix.view.fragments;

public interface StripeWebFragment_GeneratedInjector {
  void injectStripeWebFragment(StripeWebFragment stripeWebFragment);
}
