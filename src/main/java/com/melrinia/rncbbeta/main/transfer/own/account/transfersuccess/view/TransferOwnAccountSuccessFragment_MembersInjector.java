/*
 * Fills the presenter field of TransferOwnAccountSuccessFragment: injectMembers asks the stored
 * Provider for a presenter and hands it to injectMPresenter, which writes the package-visible
 * field directly.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view;

import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.ITransferOwnAccountSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Инжектор сгенерированный фраемворком Dagger2.
 *
 * Внедряет Presenter во фрагмент.
 */
public final class TransferOwnAccountSuccessFragment_MembersInjector implements MembersInjector<TransferOwnAccountSuccessFragment> {
    private final Provider<ITransferOwnAccountSuccessContract.Presenter> mPresenterProvider;

    public TransferOwnAccountSuccessFragment_MembersInjector(Provider<ITransferOwnAccountSuccessContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TransferOwnAccountSuccessFragment> create(Provider<ITransferOwnAccountSuccessContract.Presenter> mPresenterProvider) {
        return new TransferOwnAccountSuccessFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TransferOwnAccountSuccessFragment instance) {
        // Provider.get() is called on every injection, so each fragment gets whatever instance the
        // provider returns at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TransferOwnAccountSuccessFragment instance, ITransferOwnAccountSuccessContract.Presenter mPresenter) {
        // This overwrites any presenter already set, and the fragment's getPresenter creates its
        // own only if the field is null.
        instance.presenter = mPresenter;
    }
}
