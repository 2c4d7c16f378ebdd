/*
 * Dagger factory for CardPrivilegePresenter. create returns one shared factory, which the holder
 * class builds lazily on first use; every get or newInstance call builds a fresh presenter that
 * has no dependencies.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter;

import dagger.internal.Factory;

public final class CardPrivilegePresenter_Factory implements Factory<CardPrivilegePresenter> {

  @Override
  public CardPrivilegePresenter get() {
    return newInstance();
  }

  public static CardPrivilegePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardPrivilegePresenter newInstance() {
    return new CardPrivilegePresenter();
  }

  private static final class InstanceHolder {
    private static final CardPrivilegePresenter_Factory INSTANCE = new CardPrivilegePresenter_Factory();
  }
}
