/*
 * Dagger factory for the isimple Retrofit. On each get() it pulls an OkHttpClient and a Gson from
 * its providers and hands them to NetModule.buildISimpleRetrofit through the static
 * provideISimpleRetrofit. It does not check which OkHttpClient the provider supplies, so the
 * component must wire in the "isimple" one. A null result throws NullPointerException.
 */
package com.melrinia.rncbbeta.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideISimpleRetrofitFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideISimpleRetrofitFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the Gson, in the order of the builder's arguments, and neither
    // is cached between calls.
    return provideISimpleRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideISimpleRetrofitFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideISimpleRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideISimpleRetrofit(
      NetModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.buildISimpleRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
