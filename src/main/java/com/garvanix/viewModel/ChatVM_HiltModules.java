/*
 * Registers ChatVM with Hilt's ViewModel lookup using two Dagger modules: BindsModule contributes
 * the instance to a string-keyed ViewModel map, and KeyModule contributes the identical string to
 * the key set.
 */
package com.garvanix.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatVM_HiltModules {
  private ChatVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garvanix.viewModel.ChatVM")
    @HiltViewModelMap
    public abstract ViewModel binds(ChatVM vm);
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
      return "com.garvanix.viewModel.ChatVM";
    }
  }
}
