/*
 * Supplies QrScanPresenter instances for injection. The factory itself is one shared object held
 * by a lazily loaded holder class, while each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.qr.qrscan.presenter;

import dagger.internal.Factory;

public final class QrScanPresenter_Factory implements Factory<QrScanPresenter> {
  @Override
  public QrScanPresenter get() {
    return newInstance();
  }

  public static QrScanPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrScanPresenter newInstance() {
    return new QrScanPresenter();
  }

  private static final class InstanceHolder {
    private static final QrScanPresenter_Factory INSTANCE = new QrScanPresenter_Factory();
  }
}
