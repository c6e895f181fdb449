package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint SettingFragment}. */
public abstract class Hilt_SettingFragment extends HiltEntryFragment {
  /**
   * Package-private, so only classes in com.garvanix.view.fragments can extend this base.
   */
  Hilt_SettingFragment() {
    super();
  }

  /**
   * The component must be this fragment's generated injector, or the cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SettingFragment_GeneratedInjector) component).injectSettingFragment(UnsafeCasts.<SettingFragment>unsafeCast(this));
  }
}
