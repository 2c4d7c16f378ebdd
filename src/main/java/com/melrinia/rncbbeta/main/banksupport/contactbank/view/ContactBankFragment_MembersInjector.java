/*
 * Dagger members injector that fills ContactBankFragment's presenter field. injectMembers takes a
 * presenter from the stored provider on each call and assigns it through the static
 * injectMPresenter, which writes the package-visible field directly.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.view;

import com.melrinia.rncbbeta.main.banksupport.contactbank.IContactBankContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactBankFragment_MembersInjector implements MembersInjector<ContactBankFragment> {
  private final Provider<IContactBankContract.Presenter> mPresenterProvider;

  public ContactBankFragment_MembersInjector(Provider<IContactBankContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactBankFragment> create(
      Provider<IContactBankContract.Presenter> mPresenterProvider) {
    return new ContactBankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactBankFragment instance) {
    // Each injection asks the provider again. Whether that returns a shared instance depends on
    // the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ContactBankFragment instance,
      IContactBankContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
