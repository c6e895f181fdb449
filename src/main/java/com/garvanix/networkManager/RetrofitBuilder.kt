package com.garvanix.networkManager

import com.garvanix.BuildConfig
import com.garvanix.app.MyApp
import com.garvanix.base.utils.AppConstants.AUTHORIZATION.KEY_AUTHORIZATION
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Dagger module. None of the providers is scoped, so each injection point builds a new client,
 * converter and Retrofit instance.
 */
@Module
object RetrofitBuilder {

    @Provides
    fun provideHttpClient(): OkHttpClient {
        // With redirects disabled, 3xx responses reach the caller as they are instead of being
        // followed.
        val client = OkHttpClient().newBuilder().followRedirects(false).followSslRedirects(false)
        // Registered before the logging interceptor, so the logged requests include these headers.
        // MyApp.getInstance() throws unless MyApp.onCreate has run.
        client.addInterceptor(HeaderInterceptor(MyApp.getInstance()))
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including uploads, in debug builds only.
        loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Keep the bearer token out of the request logs
        loggingInterceptor.redactHeader(KEY_AUTHORIZATION.value)
        client.addInterceptor(loggingInterceptor)
        // Five-minute connect and read timeouts apply to every call on this client, including
        // large multipart uploads.
        client.connectTimeout(5, TimeUnit.MINUTES)
        client.readTimeout(5, TimeUnit.MINUTES)
        return client.build()
    }

    @Provides
    fun provideGsonConverter(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): RestApi {
        // The base URL must end in "/" or Retrofit rejects it. The relative paths in RestApi are
        // appended after "api/". The garvanix.baseUrl system property, when set, replaces
        // BuildConfig.BASE_URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("garvanix.baseUrl", BuildConfig.BASE_URL))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build().create(RestApi::class.java)
    }


}
