package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint CurrentEvent}. */
public abstract class Hilt_CurrentEvent extends HiltEntryFragment {
  Hilt_CurrentEvent() {
    super();
  }

  /**
   * The component must implement CurrentEvent_GeneratedInjector and this must be a CurrentEvent,
   * or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((CurrentEvent_GeneratedInjector) component).injectCurrentEvent(UnsafeCasts.<CurrentEvent>unsafeCast(this));
  }
}
