/*
 * Dagger factory for IndividualTransferPresenter, which it builds with the no-argument
 * constructor: each get() makes a new presenter, while create() always returns the one factory
 * held lazily by InstanceHolder.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter;

import dagger.internal.Factory;

public final class IndividualTransferPresenter_Factory implements Factory<IndividualTransferPresenter> {
  @Override
  public IndividualTransferPresenter get() {
    return newInstance();
  }

  public static IndividualTransferPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndividualTransferPresenter newInstance() {
    return new IndividualTransferPresenter();
  }

  private static final class InstanceHolder {
    private static final IndividualTransferPresenter_Factory INSTANCE = new IndividualTransferPresenter_Factory();
  }
}
