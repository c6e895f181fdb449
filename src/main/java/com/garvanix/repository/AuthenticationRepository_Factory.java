/*
 * Lets Dagger build AuthenticationRepository objects: it keeps a provider of RestApi and, on each
 * get call, pulls a RestApi from it and passes it to the repository constructor.
 */
package com.garvanix.repository;

import com.garvanix.networkManager.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<RestApi> apiInterfaceProvider;

  public AuthenticationRepository_Factory(Provider<RestApi> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Builds a new repository on every call; whether the RestApi is shared depends on the
    // provider's own scoping.
    return newInstance(apiInterfaceProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<RestApi> apiInterfaceProvider) {
    return new AuthenticationRepository_Factory(apiInterfaceProvider);
  }

  public static AuthenticationRepository newInstance(RestApi apiInterface) {
    return new AuthenticationRepository(apiInterface);
  }
}
