/*
 * Contract a Hilt component implements to inject dependencies into VendorRegistration.
 */
package com.garvanix.view.fragments;

public interface VendorRegistration_GeneratedInjector {
  void injectVendorRegistration(VendorRegistration vendorRegistration);
}
