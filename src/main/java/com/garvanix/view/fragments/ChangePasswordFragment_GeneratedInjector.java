/*
 * Contract a Hilt component implements to inject dependencies into ChangePasswordFragment.
 */
package com.garvanix.view.fragments;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
