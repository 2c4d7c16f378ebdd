/*
 * Dagger factory for ContactBankPresenter. create returns one shared factory, built by the holder
 * class on first use, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactBankPresenter_Factory implements Factory<ContactBankPresenter> {
  @Override
  public ContactBankPresenter get() {
    return newInstance();
  }

  public static ContactBankPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactBankPresenter newInstance() {
    return new ContactBankPresenter();
  }

  private static final class InstanceHolder {
    private static final ContactBankPresenter_Factory INSTANCE = new ContactBankPresenter_Factory();
  }
}
