/*
 * Dagger factory that takes a LogSender from its provider on each get() and passes it to
 * NetModule.buildSupportOkHttpClient. The static provideSupportOkHttpClient does the call and
 * throws NullPointerException on null. Each build repeats the support SSL context setup.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.utils.interceptor.LogSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideSupportOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * This provider is queried once per get(); the client built from it keeps that LogSender in its
   * logging interceptor.
   */
  private final Provider<LogSender> logSenderProvider;

  public NetModule_ProvideSupportOkHttpClientFactory(
      NetModule module, Provider<LogSender> logSenderProvider) {
    this.module = module;
    this.logSenderProvider = logSenderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSupportOkHttpClient(module, logSenderProvider.get());
  }

  public static NetModule_ProvideSupportOkHttpClientFactory create(
      NetModule module, Provider<LogSender> logSenderProvider) {
    return new NetModule_ProvideSupportOkHttpClientFactory(module, logSenderProvider);
  }

  public static OkHttpClient provideSupportOkHttpClient(
      NetModule instance, LogSender logSender) {
    return Preconditions.checkNotNull(
        instance.buildSupportOkHttpClient(logSender),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
