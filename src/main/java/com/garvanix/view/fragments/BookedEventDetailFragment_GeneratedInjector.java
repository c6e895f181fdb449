/*
 * Contract a Hilt component implements to inject dependencies into BookedEventDetailFragment.
 */
package com.garvanix.view.fragments;

public interface BookedEventDetailFragment_GeneratedInjector {
  void injectBookedEventDetailFragment(BookedEventDetailFragment bookedEventDetailFragment);
}
