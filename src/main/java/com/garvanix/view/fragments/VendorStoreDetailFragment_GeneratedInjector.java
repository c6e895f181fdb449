/*
 * Contract a Hilt component implements to inject dependencies into VendorStoreDetailFragment.
 */
package com.garvanix.view.fragments;

public interface VendorStoreDetailFragment_GeneratedInjector {
  void injectVendorStoreDetailFragment(VendorStoreDetailFragment vendorStoreDetailFragment);
}
