package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint EditProfileFragment}. */
public abstract class Hilt_EditProfileFragment extends HiltEntryFragment {
  Hilt_EditProfileFragment() {
    super();
  }

  /**
   * The component must implement EditProfileFragment_GeneratedInjector and this must be an
   * EditProfileFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((EditProfileFragment_GeneratedInjector) component).injectEditProfileFragment(UnsafeCasts.<EditProfileFragment>unsafeCast(this));
  }
}
