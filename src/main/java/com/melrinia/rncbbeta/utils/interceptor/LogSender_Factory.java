/*
 * Builds LogSender instances for Dagger: get creates one through the package-private constructor,
 * then sets its logService field with LogSender_MembersInjector using a value from the provider.
 */
package com.melrinia.rncbbeta.utils.interceptor;

import com.melrinia.rncbbeta.rest.service.LogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogSender_Factory implements Factory<LogSender> {
  private final Provider<LogService> logServiceProvider;

  public LogSender_Factory(Provider<LogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public LogSender get() {
    LogSender instance = newInstance();
    LogSender_MembersInjector.injectLogService(instance, logServiceProvider.get());
    return instance;
  }

  public static LogSender_Factory create(Provider<LogService> logServiceProvider) {
    return new LogSender_Factory(logServiceProvider);
  }

  public static LogSender newInstance() {
    return new LogSender();
  }
}
