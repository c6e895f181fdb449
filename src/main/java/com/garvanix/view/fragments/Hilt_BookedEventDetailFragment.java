/*
 * An abstract base for BookedEventDetailFragment whose single override hands the fragment to its
 * component's injector.
 */
package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint BookedEventDetailFragment}. */
public abstract class Hilt_BookedEventDetailFragment extends HiltEntryFragment {
  /**
   * The constructor is package-private, so only classes in this package can extend the base.
   */
  Hilt_BookedEventDetailFragment() {
    super();
  }

  /**
   * The untyped component is cast to the fragment's injector, which receives this base cast
   * unchecked to the concrete fragment.
   */
  @Override
  protected void inject(Object component) {
    ((BookedEventDetailFragment_GeneratedInjector) component).injectBookedEventDetailFragment(UnsafeCasts.<BookedEventDetailFragment>unsafeCast(this));
  }
}
