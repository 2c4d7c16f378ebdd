/*
 * Fills the fragment's presenter field: each injectMembers call takes a presenter from the held
 * provider and assigns it straight to the fragment's field. That direct assignment from another
 * class is why the field cannot be private.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.IAttachChildDeviceMainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachChildDeviceMainFragment_MembersInjector implements MembersInjector<AttachChildDeviceMainFragment> {
  private final Provider<IAttachChildDeviceMainContract.Presenter> mPresenterProvider;

  public AttachChildDeviceMainFragment_MembersInjector(
      Provider<IAttachChildDeviceMainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttachChildDeviceMainFragment> create(
      Provider<IAttachChildDeviceMainContract.Presenter> mPresenterProvider) {
    return new AttachChildDeviceMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttachChildDeviceMainFragment instance) {
    // The provider is asked again on every call, so whether the fragment gets a shared or a new
    // presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AttachChildDeviceMainFragment instance,
      IAttachChildDeviceMainContract.Presenter mPresenter) {
    // Overwrites any presenter the fragment already holds.
    instance.mPresenter = mPresenter;
  }
}
