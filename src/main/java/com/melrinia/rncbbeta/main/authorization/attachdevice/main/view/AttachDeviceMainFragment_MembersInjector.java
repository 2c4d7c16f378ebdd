/*
 * Injects AttachDeviceMainFragment: each injectMembers call takes one presenter from the provider
 * and stores it in the fragment's package-visible presenter field.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.view;

import com.melrinia.rncbbeta.main.authorization.attachdevice.main.IAttachDeviceMainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachDeviceMainFragment_MembersInjector implements MembersInjector<AttachDeviceMainFragment> {
  private final Provider<IAttachDeviceMainContract.Presenter> mPresenterProvider;

  public AttachDeviceMainFragment_MembersInjector(
      Provider<IAttachDeviceMainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttachDeviceMainFragment> create(
      Provider<IAttachDeviceMainContract.Presenter> mPresenterProvider) {
    return new AttachDeviceMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttachDeviceMainFragment instance) {
    // The provider is asked on every injection, so its scope decides whether fragments share one
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AttachDeviceMainFragment instance,
      IAttachDeviceMainContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
