/*
 * Contract a Hilt component implements to inject dependencies into DigitalStoreActivity.
 */
package com.garvanix.view.fragments;

public interface DigitalStoreActivity_GeneratedInjector {
  void injectDigitalStoreActivity(DigitalStoreActivity digitalStoreActivity);
}
