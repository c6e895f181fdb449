/*
 * Contract a Hilt component implements to inject dependencies into AnalyticsFragment.
 */
package com.garvanix.view.fragments;

public interface AnalyticsFragment_GeneratedInjector {
  void injectAnalyticsFragment(AnalyticsFragment analyticsFragment);
}
