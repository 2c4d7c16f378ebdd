/*
 * Produces LogService for the graph. Each get pulls a Retrofit from the injected provider, which
 * supplies the logRetrofit binding, and passes it to LogNetModule.createService. A null service
 * makes Preconditions throw a NullPointerException with the given message. The factory itself
 * keeps only the module and the provider and caches nothing between calls.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.rest.service.LogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for generating instances of {@link LogService} for the {@link LogNetModule}.
 */
public final class LogNetModule_CreateServiceFactory implements Factory<LogService> {
  private final LogNetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LogNetModule_CreateServiceFactory(LogNetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogService get() {
    return createService(module, retrofitProvider.get());
  }

  public static LogNetModule_CreateServiceFactory create(LogNetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LogNetModule_CreateServiceFactory(module, retrofitProvider);
  }

  public static LogService createService(LogNetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
