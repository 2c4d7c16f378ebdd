/*
 * Dagger members injector that writes the activity's presenter field from a Provider. Each
 * injectMembers call takes a fresh value from provider.get(), so whether instances are shared
 * depends on how that provider is bound.
 */
package com.melrinia.rncbbeta.main.update.view;

import com.melrinia.rncbbeta.main.update.IUpdateAppContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAppActivity_MembersInjector implements MembersInjector<UpdateAppActivity> {
  private final Provider<IUpdateAppContract.Presenter> mPresenterProvider;

  public UpdateAppActivity_MembersInjector(
      Provider<IUpdateAppContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateAppActivity> create(
      Provider<IUpdateAppContract.Presenter> mPresenterProvider) {
    return new UpdateAppActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateAppActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UpdateAppActivity instance,
      IUpdateAppContract.Presenter presenter) {
    // Direct field write, which works because the presenter field is package-private and this
    // class is in the same package.
    instance.presenter = presenter;
  }
}
