/*
 * Supplies the logRetrofit binding. get forwards to the static getLogRetrofit, which calls the
 * module method of the same name and throws a NullPointerException with the given message if it
 * returns null. The constructor and create only keep the module reference.
 */
package com.melrinia.rncbbeta.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for generating instances of {@link Retrofit} for the {@link LogNetModule}.
 */
public final class LogNetModule_GetLogRetrofitFactory implements Factory<Retrofit> {
  private final LogNetModule module;

  public LogNetModule_GetLogRetrofitFactory(LogNetModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getLogRetrofit(module);
  }

  public static LogNetModule_GetLogRetrofitFactory create(LogNetModule module) {
    return new LogNetModule_GetLogRetrofitFactory(module);
  }

  public static Retrofit getLogRetrofit(LogNetModule instance) {
    return Preconditions.checkNotNull(instance.getLogRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
