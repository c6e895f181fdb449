/*
 * Supplies SubscriptionFragment's injection step: inject casts the given component to
 * SubscriptionFragment_GeneratedInjector and passes this instance, unchecked-cast to the subclass,
 * for member injection.
 */
package com.garvanix.view.subscraption;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SubscriptionFragment}. */
public abstract class Hilt_SubscriptionFragment extends HiltEntryFragment {
  Hilt_SubscriptionFragment() {
    super();
  }

  @Override
  protected void inject(Object component) {
    ((SubscriptionFragment_GeneratedInjector) component).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
  }
}
