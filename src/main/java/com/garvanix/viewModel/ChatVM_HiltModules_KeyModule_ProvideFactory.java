/*
 * Dagger factory for the ChatVM key string contributed by ChatVM_HiltModules.KeyModule, served
 * through one shared stateless instance.
 */
package com.garvanix.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provide method ever returns null.
    return Preconditions.checkNotNullFromProvides(ChatVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder, which only create triggers.
     */
    private static final ChatVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatVM_HiltModules_KeyModule_ProvideFactory();
  }
}
