/*
 * Dagger members injector that writes a presenter from its provider into SplashScreenActivity's
 * presenter field. The create factory and the constructor both just keep the provider;
 * injectMembers pulls one presenter per call and delegates to the static setter.
 */
package com.melrinia.rncbbeta.splash.view;

import com.melrinia.rncbbeta.splash.ISplashScreenContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<ISplashScreenContract.Presenter> mPresenterProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<ISplashScreenContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<ISplashScreenContract.Presenter> mPresenterProvider) {
    return new SplashScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SplashScreenActivity instance,
      ISplashScreenContract.Presenter presenter) {
    // This direct assignment works because the field is package-private and both classes share a
    // package; making it private would break injection.
    instance.presenter = presenter;
  }
}
