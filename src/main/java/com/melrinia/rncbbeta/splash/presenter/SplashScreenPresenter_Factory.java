/*
 * Dagger factory for the splash presenter: create returns one shared factory, kept in a holder
 * class that loads on first use, and get builds a fresh presenter on every call.
 */
package com.melrinia.rncbbeta.splash.presenter;

import dagger.internal.Factory;

public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  @Override
  public SplashScreenPresenter get() {
    return newInstance();
  }

  public static SplashScreenPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashScreenPresenter newInstance() {
    return new SplashScreenPresenter();
  }

  private static final class InstanceHolder {
    private static final SplashScreenPresenter_Factory INSTANCE = new SplashScreenPresenter_Factory();
  }
}
