/*
 * Dagger members injector that fills MoneySendConfirmNewFragment.presenter from a provider. Each
 * injectMembers call asks the provider for a presenter and assigns it through injectMPresenter.
 * The assignment compiles because the field is package-private and this class shares the
 * fragment's package.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.view;

import com.melrinia.rncbbeta.main.moneysendnew.confirm.IMoneySendConfirmNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneySendConfirmNewFragment_MembersInjector
        implements MembersInjector<MoneySendConfirmNewFragment> {
    private final Provider<IMoneySendConfirmNewContract.Presenter> mPresenterProvider;

    public MoneySendConfirmNewFragment_MembersInjector(
            Provider<IMoneySendConfirmNewContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MoneySendConfirmNewFragment> create(
            Provider<IMoneySendConfirmNewContract.Presenter> mPresenterProvider) {
        return new MoneySendConfirmNewFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MoneySendConfirmNewFragment instance) {
        // Each injection makes a new provider lookup; whether it returns a shared instance depends
        // on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            MoneySendConfirmNewFragment instance,
            IMoneySendConfirmNewContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
