/*
 * Contract a Hilt component implements to inject dependencies into SearchFragment.
 */
package com.garvanix.view.fragments;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
