/*
 * Dagger factory for the SeekerViewModel key string contributed by
 * SeekerViewModel_HiltModules.KeyModule, served through a single shared stateless instance.
 */
package com.garvanix.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeekerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeekerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provide method ever returns null.
    return Preconditions.checkNotNullFromProvides(SeekerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder, which only create triggers.
     */
    private static final SeekerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeekerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
