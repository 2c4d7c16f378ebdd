/*
 * Dagger factory for the melrinia Retrofit. Its get() pulls an OkHttpClient and the Gson from its
 * providers and calls NetModule.buildMelriniaRetrofit through the static provideMelriniaRetrofit,
 * which throws NullPointerException on a null result. The static method also lets a caller pass
 * both objects directly, without providers.
 */
package com.melrinia.rncbbeta.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the "melrinia" Retrofit. The client provider passed in must be the
 * "melrinia"-qualified one; nothing here checks that.
 */
public final class NetModule_ProvideMelriniaRetrofitFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideMelriniaRetrofitFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every get(), so with unscoped providers each new Retrofit gets
    // a fresh client and a fresh Gson.
    return provideMelriniaRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideMelriniaRetrofitFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideMelriniaRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideMelriniaRetrofit(
      NetModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.buildMelriniaRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
