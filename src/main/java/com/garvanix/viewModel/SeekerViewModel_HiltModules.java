/*
 * Registers SeekerViewModel with Hilt's ViewModel lookup through two Dagger modules: BindsModule
 * puts the injected instance into a ViewModel map keyed by a string, and KeyModule adds that same
 * string to the key set.
 */
package com.garvanix.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeekerViewModel_HiltModules {
  private SeekerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garvanix.viewModel.SeekerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SeekerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the map key in BindsModule.
      return "com.garvanix.viewModel.SeekerViewModel";
    }
  }
}
