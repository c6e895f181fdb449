/*
 * Supplies a GsonConverterFactory through Dagger's Factory interface. get and the static
 * provideGsonConverter both delegate to RetrofitBuilder.INSTANCE. checkNotNullFromProvides throws
 * NullPointerException if that delegate returns null.
 */
package com.garvanix.networkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilder_ProvideGsonConverterFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideGsonConverter();
  }

  public static RetrofitBuilder_ProvideGsonConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverter() {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideGsonConverter());
  }

  /**
   * The holder class is initialized on the first create call, giving one shared factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final RetrofitBuilder_ProvideGsonConverterFactory INSTANCE = new RetrofitBuilder_ProvideGsonConverterFactory();
  }
}
