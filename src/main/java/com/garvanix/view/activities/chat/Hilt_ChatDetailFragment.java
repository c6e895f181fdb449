package com.garvanix.view.activities.chat;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ChatDetailFragment}. */
public abstract class Hilt_ChatDetailFragment extends HiltEntryFragment {
  Hilt_ChatDetailFragment() {
    super();
  }

  /**
   * The component must implement ChatDetailFragment_GeneratedInjector and this must be a
   * ChatDetailFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ChatDetailFragment_GeneratedInjector) component).injectChatDetailFragment(UnsafeCasts.<ChatDetailFragment>unsafeCast(this));
  }
}
