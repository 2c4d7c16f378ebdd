/*
 * Dagger factory for the mocker Retrofit. On each get() it pulls an OkHttpClient and the Gson from
 * its providers and passes them to NetModule.buildMockerRetrofit through the static
 * provideMockerRetrofit. The factory does not check which client it receives, so the component
 * must supply the "mocker" one. A null result throws NullPointerException.
 */
package com.melrinia.rncbbeta.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideMockerRetrofitFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideMockerRetrofitFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched on every call, with the client fetched first.
    return provideMockerRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideMockerRetrofitFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideMockerRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideMockerRetrofit(
      NetModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.buildMockerRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
