package com.garvanix.view.activities;

import com.garvanix.base.view.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint MainActivity}. */
public abstract class Hilt_MainActivity extends HiltEntryActivity {
  Hilt_MainActivity() {
    super();
  }

  /**
   * The component must be MainActivity's injector; any other fails this cast with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
