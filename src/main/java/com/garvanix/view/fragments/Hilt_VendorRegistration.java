package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint VendorRegistration}. */
public abstract class Hilt_VendorRegistration extends HiltEntryFragment {
  /**
   * Package-private, so only classes in com.garvanix.view.fragments can extend this base.
   */
  Hilt_VendorRegistration() {
    super();
  }

  /**
   * The cast is unchecked; it holds only while the instance really is a VendorRegistration.
   */
  @Override
  protected void inject(Object component) {
    ((VendorRegistration_GeneratedInjector) component).injectVendorRegistration(UnsafeCasts.<VendorRegistration>unsafeCast(this));
  }
}
