package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SeekerMainActivity}. */
public abstract class Hilt_SeekerMainActivity extends HiltEntryActivity {
  Hilt_SeekerMainActivity() {
    super();
  }

  /**
   * Needs the component built for this activity; any other component fails the cast with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SeekerMainActivity_GeneratedInjector) component).injectSeekerMainActivity(UnsafeCasts.<SeekerMainActivity>unsafeCast(this));
  }
}
