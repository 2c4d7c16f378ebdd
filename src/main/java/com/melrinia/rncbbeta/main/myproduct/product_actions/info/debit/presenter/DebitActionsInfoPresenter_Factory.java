/*
 * Provides DebitActionsInfoPresenter to Dagger: create hands out one factory kept in the nested
 * holder class, which the JVM initializes on first use, and get builds a new presenter on each
 * call.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter;

import dagger.internal.Factory;

public final class DebitActionsInfoPresenter_Factory implements Factory<DebitActionsInfoPresenter> {
  @Override
  public DebitActionsInfoPresenter get() {
    return newInstance();
  }

  public static DebitActionsInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebitActionsInfoPresenter newInstance() {
    return new DebitActionsInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final DebitActionsInfoPresenter_Factory INSTANCE = new DebitActionsInfoPresenter_Factory();
  }
}
