/*
 * Supplies NewDebitInfoFragment with its presenter: injectMembers takes a presenter from the
 * provider and writes it straight into the fragment's package-visible presenter field. The static
 * create and injectMPresenter let the DI component build this injector or set the field directly.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view;

import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.INewDebitInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDebitInfoFragment_MembersInjector implements MembersInjector<NewDebitInfoFragment> {
    private final Provider<INewDebitInfoContract.Presenter> mPresenterProvider;

    public NewDebitInfoFragment_MembersInjector(Provider<INewDebitInfoContract.Presenter> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<NewDebitInfoFragment> create(Provider<INewDebitInfoContract.Presenter> presenterProvider) {
        return new NewDebitInfoFragment_MembersInjector(presenterProvider);
    }

    public static void injectMPresenter(NewDebitInfoFragment instance, INewDebitInfoContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(NewDebitInfoFragment instance) {
        // The provider is asked again on each call, so whether fragments share a presenter depends
        // on how that provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }
}
