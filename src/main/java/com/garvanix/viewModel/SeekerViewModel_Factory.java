/*
 * Creates SeekerViewModel objects for Dagger: the stored provider supplies an
 * AuthenticationRepository, which is passed to the SeekerViewModel constructor.
 */
package com.garvanix.viewModel;

import com.garvanix.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekerViewModel_Factory implements Factory<SeekerViewModel> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public SeekerViewModel_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeekerViewModel get() {
    // Every call yields a new SeekerViewModel; whether the repository is shared is decided by the
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static SeekerViewModel_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new SeekerViewModel_Factory(repositoryProvider);
  }

  public static SeekerViewModel newInstance(AuthenticationRepository repository) {
    return new SeekerViewModel(repository);
  }
}
