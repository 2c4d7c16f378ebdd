/*
 * Supplies OpenDebitNewPresenter instances to Dagger. get and newInstance each build a fresh
 * presenter with no arguments, while create returns one shared factory that InstanceHolder builds
 * on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter;

import dagger.internal.Factory;

public final class OpenDebitNewPresenter_Factory  implements Factory<OpenDebitNewPresenter> {
  @Override
  public OpenDebitNewPresenter get() {
    return newInstance();
  }

  public static OpenDebitNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenDebitNewPresenter newInstance() {
    return new OpenDebitNewPresenter();
  }

  private static final class InstanceHolder {
    private static final OpenDebitNewPresenter_Factory INSTANCE = new OpenDebitNewPresenter_Factory();
  }
}
