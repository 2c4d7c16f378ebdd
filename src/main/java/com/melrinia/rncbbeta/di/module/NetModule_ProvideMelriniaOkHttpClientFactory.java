/*
 * Dagger factory that pulls a LogSender from its provider and passes it to
 * NetModule.buildMelriniaOkHttpClient. Its get() delegates to the static
 * provideMelriniaOkHttpClient, which throws NullPointerException if the module returns null.
 * Because each build calls initMelriniaSocketFactory, each get() also repeats the SSL context
 * setup.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.utils.interceptor.LogSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the "melrinia" OkHttpClient. It is not scoped itself, so each get() builds a new
 * client unless the component wraps it.
 */
public final class NetModule_ProvideMelriniaOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<LogSender> logSenderProvider;

  public NetModule_ProvideMelriniaOkHttpClientFactory(
      NetModule module, Provider<LogSender> logSenderProvider) {
    this.module = module;
    this.logSenderProvider = logSenderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The LogSender is fetched anew on each call, and the resulting client's logFailed interceptor
    // keeps that instance.
    return provideMelriniaOkHttpClient(module, logSenderProvider.get());
  }

  public static NetModule_ProvideMelriniaOkHttpClientFactory create(
      NetModule module, Provider<LogSender> logSenderProvider) {
    return new NetModule_ProvideMelriniaOkHttpClientFactory(module, logSenderProvider);
  }

  public static OkHttpClient provideMelriniaOkHttpClient(
      NetModule instance, LogSender logSender) {
    return Preconditions.checkNotNull(
        instance.buildMelriniaOkHttpClient(logSender),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
