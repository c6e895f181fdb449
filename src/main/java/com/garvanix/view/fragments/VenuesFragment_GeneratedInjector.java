/*
 * Contract a Hilt component implements to inject dependencies into VenuesFragment.
 */
package com.garvanix.view.fragments;

public interface VenuesFragment_GeneratedInjector {
  void injectVenuesFragment(VenuesFragment venuesFragment);
}
