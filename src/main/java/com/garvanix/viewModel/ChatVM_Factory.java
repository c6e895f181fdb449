/*
 * Creates ChatVM objects for Dagger by pulling a ChatRepository from the stored provider and
 * handing it to the ChatVM constructor.
 */
package com.garvanix.viewModel;

import com.garvanix.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatVM_Factory implements Factory<ChatVM> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatVM_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatVM get() {
    // Each call builds a new ChatVM; repository sharing depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ChatVM_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new ChatVM_Factory(repositoryProvider);
  }

  public static ChatVM newInstance(ChatRepository repository) {
    return new ChatVM(repository);
  }
}
