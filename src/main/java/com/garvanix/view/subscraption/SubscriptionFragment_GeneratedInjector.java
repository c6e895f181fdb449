/*
 * Contract a Hilt component implements to inject dependencies into SubscriptionFragment.
 */
package com.garvanix.view.subscraption;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
