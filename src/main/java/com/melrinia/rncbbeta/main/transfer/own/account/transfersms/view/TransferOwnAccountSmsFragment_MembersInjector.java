/*
 * Fills the fragment's presenter field from a provider. create wraps the provider, and
 * injectMembers takes one presenter from it per call. It passes that presenter to
 * injectMPresenter, which writes it straight into the package-visible field.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view;

import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.ITransferOwnAccountSmsContact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOwnAccountSmsFragment_MembersInjector implements MembersInjector<TransferOwnAccountSmsFragment> {
    private final Provider<ITransferOwnAccountSmsContact.Presenter> mPresenterProvider;

    public TransferOwnAccountSmsFragment_MembersInjector(Provider<ITransferOwnAccountSmsContact.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TransferOwnAccountSmsFragment> create(Provider<ITransferOwnAccountSmsContact.Presenter> mPresenterProvider) {
        return new TransferOwnAccountSmsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TransferOwnAccountSmsFragment instance) {
        // The provider is asked on every call, so whether fragments share a presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TransferOwnAccountSmsFragment instance, ITransferOwnAccountSmsContact.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
