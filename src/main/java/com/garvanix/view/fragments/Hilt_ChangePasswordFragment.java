/*
 * An abstract base for ChangePasswordFragment whose single override hands the fragment to its
 * component's injector.
 */
package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ChangePasswordFragment}. */
public abstract class Hilt_ChangePasswordFragment extends HiltEntryFragment {
  /**
   * The constructor is package-private, so only classes in this package can extend the base.
   */
  Hilt_ChangePasswordFragment() {
    super();
  }

  /**
   * The untyped component is cast to the fragment's injector, which receives this base cast
   * unchecked to the concrete fragment.
   */
  @Override
  protected void inject(Object component) {
    ((ChangePasswordFragment_GeneratedInjector) component).injectChangePasswordFragment(UnsafeCasts.<ChangePasswordFragment>unsafeCast(this));
  }
}
