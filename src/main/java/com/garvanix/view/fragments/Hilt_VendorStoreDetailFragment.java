/*
 * Supplies VendorStoreDetailFragment's injection step: inject casts the given component to
 * VendorStoreDetailFragment_GeneratedInjector and passes this instance, unchecked-cast to the
 * subclass, for member injection.
 */
package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint VendorStoreDetailFragment}. */
public abstract class Hilt_VendorStoreDetailFragment extends HiltEntryFragment {
  Hilt_VendorStoreDetailFragment() {
    super();
  }

  @Override
  protected void inject(Object component) {
    ((VendorStoreDetailFragment_GeneratedInjector) component).injectVendorStoreDetailFragment(UnsafeCasts.<VendorStoreDetailFragment>unsafeCast(this));
  }
}
