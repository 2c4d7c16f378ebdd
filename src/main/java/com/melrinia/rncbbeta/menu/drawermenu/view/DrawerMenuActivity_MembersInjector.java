/*
 * Fills the activity's presenter field from a provider. The static injectMPresenter writes the
 * field directly, so presenter must stay non-private and this class must stay in the activity's
 * package.
 */
package com.melrinia.rncbbeta.menu.drawermenu.view;

import com.melrinia.rncbbeta.menu.drawermenu.IDrawerMenuContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerMenuActivity_MembersInjector implements MembersInjector<DrawerMenuActivity> {
  private final Provider<IDrawerMenuContract.Presenter> mPresenterProvider;

  public DrawerMenuActivity_MembersInjector(
      Provider<IDrawerMenuContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawerMenuActivity> create(
      Provider<IDrawerMenuContract.Presenter> mPresenterProvider) {
    return new DrawerMenuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawerMenuActivity instance) {
    // Calls the provider once per injection; whether repeated calls return a shared presenter
    // depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DrawerMenuActivity instance,
      IDrawerMenuContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
