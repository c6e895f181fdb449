package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint CategoriesFragment}. */
public abstract class Hilt_CategoriesFragment extends HiltEntryFragment {
  Hilt_CategoriesFragment() {
    super();
  }

  /**
   * The component must implement CategoriesFragment_GeneratedInjector and this must be a
   * CategoriesFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((CategoriesFragment_GeneratedInjector) component).injectCategoriesFragment(UnsafeCasts.<CategoriesFragment>unsafeCast(this));
  }
}
