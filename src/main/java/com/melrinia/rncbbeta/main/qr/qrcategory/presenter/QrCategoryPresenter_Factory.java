/*
 * Supplies presenters for injection. The factory itself is a single lazily created instance, while
 * each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.presenter;

import dagger.internal.Factory;

public final class QrCategoryPresenter_Factory implements Factory<QrCategoryPresenter> {
  @Override
  public QrCategoryPresenter get() {
    return newInstance();
  }

  public static QrCategoryPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrCategoryPresenter newInstance() {
    return new QrCategoryPresenter();
  }

  private static final class InstanceHolder {
    private static final QrCategoryPresenter_Factory INSTANCE = new QrCategoryPresenter_Factory();
  }
}
