/*
 * Fills QrScanActivity's mPresenter from a Provider. Each injectMembers call takes a fresh value
 * from the provider, and injectMPresenter performs the same assignment with a presenter already
 * obtained. The field is written directly, so it must not be private.
 */
package com.melrinia.rncbbeta.main.qr.qrscan.view;

import com.melrinia.rncbbeta.main.qr.qrscan.IQrScanContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrScanActivity_MembersInjector implements MembersInjector<QrScanActivity> {
  private final Provider<IQrScanContract.Presenter> mPresenterProvider;

  public QrScanActivity_MembersInjector(Provider<IQrScanContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrScanActivity> create(
      Provider<IQrScanContract.Presenter> mPresenterProvider) {
    return new QrScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrScanActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrScanActivity instance,
      IQrScanContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
