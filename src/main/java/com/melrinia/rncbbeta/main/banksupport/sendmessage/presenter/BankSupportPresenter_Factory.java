package com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankSupportPresenter_Factory implements Factory<BankSupportPresenter> {
  @Override
  public BankSupportPresenter get() {
    return newInstance();
  }

  // One shared, stateless factory; each get() still makes a new presenter.
  public static BankSupportPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankSupportPresenter newInstance() {
    return new BankSupportPresenter();
  }

  private static final class InstanceHolder {
    private static final BankSupportPresenter_Factory INSTANCE = new BankSupportPresenter_Factory();
  }
}
