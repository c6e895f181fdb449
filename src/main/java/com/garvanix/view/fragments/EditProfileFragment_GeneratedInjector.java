/*
 * Contract a Hilt component implements to inject dependencies into EditProfileFragment.
 */
package com.garvanix.view.fragments;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
