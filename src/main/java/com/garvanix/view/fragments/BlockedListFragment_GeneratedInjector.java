/*
 * Contract a Hilt component implements to inject dependencies into BlockedListFragment.
 */
package com.garvanix.view.fragments;

public interface BlockedListFragment_GeneratedInjector {
  void injectBlockedListFragment(BlockedListFragment blockedListFragment);
}
