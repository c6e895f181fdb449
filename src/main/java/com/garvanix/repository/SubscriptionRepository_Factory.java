/*
 * Lets Dagger build SubscriptionRepository objects: the stored RestApi provider is asked for an
 * instance, which is handed straight to the SubscriptionRepository constructor.
 */
package com.garvanix.repository;

import com.garvanix.networkManager.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<RestApi> apiInterfaceProvider;

  public SubscriptionRepository_Factory(Provider<RestApi> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // A new repository is made per call, so callers that need one shared instance must rely on
    // scoping outside this class.
    return newInstance(apiInterfaceProvider.get());
  }

  public static SubscriptionRepository_Factory create(Provider<RestApi> apiInterfaceProvider) {
    return new SubscriptionRepository_Factory(apiInterfaceProvider);
  }

  public static SubscriptionRepository newInstance(RestApi apiInterface) {
    return new SubscriptionRepository(apiInterface);
  }
}
