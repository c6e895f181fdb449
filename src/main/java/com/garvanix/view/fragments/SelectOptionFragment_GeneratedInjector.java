/*
 * Contract a Hilt component implements to inject dependencies into SelectOptionFragment.
 */
package com.garvanix.view.fragments;

public interface SelectOptionFragment_GeneratedInjector {
  void injectSelectOptionFragment(SelectOptionFragment selectOptionFragment);
}
