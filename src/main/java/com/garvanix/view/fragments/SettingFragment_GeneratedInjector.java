/*
 * Contract a Hilt component implements to inject dependencies into SettingFragment.
 */
package com.garvanix.view.fragments;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
