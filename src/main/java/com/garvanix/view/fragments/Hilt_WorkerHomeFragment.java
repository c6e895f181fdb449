package com.garvanix.view.fragments;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint WorkerHomeFragment}. */
public abstract class Hilt_WorkerHomeFragment extends HiltEntryFragment {
  /**
   * Package-private, so only classes in com.garvanix.view.fragments can extend this base.
   */
  Hilt_WorkerHomeFragment() {
    super();
  }

  /**
   * The cast is unchecked; it holds only while the instance really is a WorkerHomeFragment.
   */
  @Override
  protected void inject(Object component) {
    ((WorkerHomeFragment_GeneratedInjector) component).injectWorkerHomeFragment(UnsafeCasts.<WorkerHomeFragment>unsafeCast(this));
  }
}
