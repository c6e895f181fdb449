/*
 * Contract a Hilt component implements to inject dependencies into ChatListSFragment.
 */
package com.garvanix.view.activities.chat;

public interface ChatListSFragment_GeneratedInjector {
  void injectChatListSFragment(ChatListSFragment chatListSFragment);
}
