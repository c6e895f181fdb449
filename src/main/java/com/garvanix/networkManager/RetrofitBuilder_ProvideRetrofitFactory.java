/*
 * Supplies a RestApi through Dagger's Factory interface, built from an OkHttpClient and a
 * GsonConverterFactory. get pulls one of each from the providers given at construction and passes
 * them to provideRetrofit. provideRetrofit delegates to RetrofitBuilder.INSTANCE and rejects a
 * null result.
 */
package com.garvanix.networkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilder_ProvideRetrofitFactory implements Factory<RestApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitBuilder_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public RestApi get() {
    // Both providers are asked again on every get call, so whether calls share one client or
    // converter is up to those providers.
    return provideRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  /**
   * Unlike the no-argument factories, create returns a new factory each call, because each one
   * carries its own pair of providers.
   */
  public static RetrofitBuilder_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new RetrofitBuilder_ProvideRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static RestApi provideRetrofit(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideRetrofit(okHttpClient, gsonConverterFactory));
  }
}
