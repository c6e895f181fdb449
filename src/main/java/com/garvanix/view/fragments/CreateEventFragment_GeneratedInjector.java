/*
 * Contract a Hilt component implements to inject dependencies into CreateEventFragment.
 */
package com.garvanix.view.fragments;

public interface CreateEventFragment_GeneratedInjector {
  void injectCreateEventFragment(CreateEventFragment createEventFragment);
}
