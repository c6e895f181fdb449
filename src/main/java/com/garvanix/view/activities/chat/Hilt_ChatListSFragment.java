package com.garvanix.view.activities.chat;

import com.garvanix.base.view.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt's Gradle plugin would generate for {@code @AndroidEntryPoint ChatListSFragment}. */
public abstract class Hilt_ChatListSFragment extends HiltEntryFragment {
  Hilt_ChatListSFragment() {
    super();
  }

  /**
   * The component must implement ChatListSFragment_GeneratedInjector and this must be a
   * ChatListSFragment, or a cast throws ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ChatListSFragment_GeneratedInjector) component).injectChatListSFragment(UnsafeCasts.<ChatListSFragment>unsafeCast(this));
  }
}
