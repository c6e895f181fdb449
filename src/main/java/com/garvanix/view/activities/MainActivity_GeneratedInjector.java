/*
 * Contract a Hilt component implements to inject dependencies into MainActivity.
 */
package com.garvanix.view.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
