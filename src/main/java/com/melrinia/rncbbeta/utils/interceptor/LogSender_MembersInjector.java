/*
 * Sets the logService field of an existing LogSender from a Provider; direct field assignment
 * works because both classes share a package and the field is package-private.
 */
package com.melrinia.rncbbeta.utils.interceptor;

import com.melrinia.rncbbeta.rest.service.LogService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogSender_MembersInjector implements MembersInjector<LogSender> {
  private final Provider<LogService> logServiceProvider;

  public LogSender_MembersInjector(Provider<LogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<LogSender> create(Provider<LogService> logServiceProvider) {
    return new LogSender_MembersInjector(logServiceProvider);
  }

  @Override
  public void injectMembers(LogSender instance) {
    injectLogService(instance, logServiceProvider.get());
  }

  /**
   * Static form used by LogSender_Factory right after construction; it overwrites any value
   * already in the field.
   */
  public static void injectLogService(LogSender instance, LogService logService) {
    instance.logService = logService;
  }
}
