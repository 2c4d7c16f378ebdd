/*
 * Dagger injector for PrivilegesFragment: injectMembers takes one presenter from the provider per
 * call and hands it to the static injectMPresenter, which other code can also call to set a
 * presenter directly.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges.view;

import com.melrinia.rncbbeta.main.bankoffers.privileges.presenter.PrivilegesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PrivilegesFragment.presenter directly, so that field needs package visibility.
 */
public final class PrivilegesFragment_MembersInjector implements MembersInjector<PrivilegesFragment> {
  /**
   * Supplies the presenter; its scope decides whether calls share one instance.
   */
  private final Provider<PrivilegesPresenter> mPresenterProvider;

  public PrivilegesFragment_MembersInjector(Provider<PrivilegesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivilegesFragment> create(
      Provider<PrivilegesPresenter> mPresenterProvider) {
    return new PrivilegesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivilegesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrivilegesFragment instance, PrivilegesPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
