/*
 * Fills BankSupportFragment's package-visible presenter field from a Provider. The constructor and
 * create only store the provider. Each injectMembers call then asks it for a presenter and assigns
 * it through injectMPresenter, which overwrites any value already in the field.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage.view;

import com.melrinia.rncbbeta.main.banksupport.sendmessage.IBankSupportContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankSupportFragment_MembersInjector implements MembersInjector<BankSupportFragment> {
    private final Provider<IBankSupportContract.Presenter> mPresenterProvider;

    public BankSupportFragment_MembersInjector(Provider<IBankSupportContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BankSupportFragment> create(Provider<IBankSupportContract.Presenter> mPresenterProvider) {
        return new BankSupportFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BankSupportFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(BankSupportFragment instance, IBankSupportContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
