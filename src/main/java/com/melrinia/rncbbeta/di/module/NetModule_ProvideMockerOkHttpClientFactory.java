/*
 * Dagger factory for the mocker OkHttpClient. It needs only the module, because
 * buildMockerOkHttpClient takes no dependencies, and a null result throws NullPointerException.
 */
package com.melrinia.rncbbeta.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideMockerOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideMockerOkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideMockerOkHttpClient(module);
  }

  public static NetModule_ProvideMockerOkHttpClientFactory create(NetModule module) {
    return new NetModule_ProvideMockerOkHttpClientFactory(module);
  }

  /**
   * Nothing is cached here, so each call builds a new client unless the component wraps this
   * factory.
   */
  public static OkHttpClient provideMockerOkHttpClient(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.buildMockerOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
