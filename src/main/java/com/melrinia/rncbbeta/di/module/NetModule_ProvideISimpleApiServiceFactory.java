/*
 * Dagger factory that produces the OkHttpClient built by NetModule.buildISimpleOkHttpClient. Its
 * get() takes a LogSender from its provider on every call and passes it to that builder method.
 * The static provideISimpleApiService accepts the LogSender directly, and a null client throws
 * NullPointerException.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.utils.interceptor.LogSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideISimpleApiServiceFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * This provider is queried once per get(), so each call may receive a different LogSender when
   * the provider is unscoped.
   */
  private final Provider<LogSender> logSenderProvider;

  public NetModule_ProvideISimpleApiServiceFactory(
      NetModule module, Provider<LogSender> logSenderProvider) {
    this.module = module;
    this.logSenderProvider = logSenderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideISimpleApiService(module, logSenderProvider.get());
  }

  public static NetModule_ProvideISimpleApiServiceFactory create(
      NetModule module, Provider<LogSender> logSenderProvider) {
    return new NetModule_ProvideISimpleApiServiceFactory(module, logSenderProvider);
  }

  public static OkHttpClient provideISimpleApiService(
      NetModule instance, LogSender logSender) {
    return Preconditions.checkNotNull(
        instance.buildISimpleOkHttpClient(logSender),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
