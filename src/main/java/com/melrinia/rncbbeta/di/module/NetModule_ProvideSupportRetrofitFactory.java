/*
 * Dagger factory for the support Retrofit. On each get() it pulls an OkHttpClient and the Gson
 * from its providers and passes them to NetModule.buildSupportRetrofit through the static
 * provideSupportRetrofit. It does not check which client arrives, so the component must wire in
 * the "support" one. A null result throws NullPointerException.
 */
package com.melrinia.rncbbeta.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideSupportRetrofitFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideSupportRetrofitFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Neither dependency is cached between calls; the client is fetched first, then the Gson.
    return provideSupportRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideSupportRetrofitFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideSupportRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideSupportRetrofit(
      NetModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.buildSupportRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
