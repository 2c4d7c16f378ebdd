/*
 * Dagger members injector for MoneySendInfoDialog: injectMembers takes one presenter from the
 * Provider on each call, and injectMPresenter writes it directly into the dialog's presenter
 * field. That direct write from another class needs the field to be visible within the package
 * rather than private.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.view;

import com.melrinia.rncbbeta.main.moneysendnew.info.IMoneySendInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MoneySendInfoDialog_MembersInjector
        implements MembersInjector<MoneySendInfoDialog> {
    private final Provider<IMoneySendInfoContract.Presenter> mPresenterProvider;

    public MoneySendInfoDialog_MembersInjector(
            Provider<IMoneySendInfoContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MoneySendInfoDialog> create(
            Provider<IMoneySendInfoContract.Presenter> mPresenterProvider) {
        return new MoneySendInfoDialog_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MoneySendInfoDialog instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            MoneySendInfoDialog instance, IMoneySendInfoContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
