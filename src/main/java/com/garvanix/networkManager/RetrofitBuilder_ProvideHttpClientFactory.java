/*
 * Supplies an OkHttpClient through Dagger's Factory interface. get and provideHttpClient both
 * delegate to RetrofitBuilder.INSTANCE.provideHttpClient, and checkNotNullFromProvides rejects a
 * null result with NullPointerException.
 */
package com.garvanix.networkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitBuilder_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideHttpClient();
  }

  public static RetrofitBuilder_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideHttpClient() {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideHttpClient());
  }

  /**
   * The JVM runs this holder's initialization once, on first create, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final RetrofitBuilder_ProvideHttpClientFactory INSTANCE = new RetrofitBuilder_ProvideHttpClientFactory();
  }
}
