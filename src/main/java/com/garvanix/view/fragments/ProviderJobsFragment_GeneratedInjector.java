/*
 * Contract a Hilt component implements to inject dependencies into ProviderJobsFragment.
 */
package com.garvanix.view.fragments;

public interface ProviderJobsFragment_GeneratedInjector {
  void injectProviderJobsFragment(ProviderJobsFragment providerJobsFragment);
}
