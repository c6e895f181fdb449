/*
 * Contract a Hilt component implements to inject dependencies into ChatDetailFragment.
 */
package com.garvanix.view.activities.chat;

public interface ChatDetailFragment_GeneratedInjector {
  void injectChatDetailFragment(ChatDetailFragment chatDetailFragment);
}
