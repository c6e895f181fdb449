/*
 * Lets Dagger build ChatRepository objects by taking a RestApi from the stored provider and
 * passing it to the ChatRepository constructor.
 */
package com.garvanix.repository;

import com.garvanix.networkManager.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<RestApi> apiInterfaceProvider;

  public ChatRepository_Factory(Provider<RestApi> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call creates a new repository; any sharing of the RestApi comes from how its provider
    // is scoped.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ChatRepository_Factory create(Provider<RestApi> apiInterfaceProvider) {
    return new ChatRepository_Factory(apiInterfaceProvider);
  }

  public static ChatRepository newInstance(RestApi apiInterface) {
    return new ChatRepository(apiInterface);
  }
}
