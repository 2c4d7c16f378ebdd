/*
 * Puts a presenter into an exchange block view. injectMembers takes one presenter from the
 * provider on each call and assigns it directly to the view's presenter field. This works because
 * that field is package-private and this class is in the same package.
 */
package com.melrinia.rncbbeta.main.block.exhange.view;

import com.melrinia.rncbbeta.main.block.exhange.IExchangBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeBlockView_MembersInjector
        implements MembersInjector<ExchangeBlockView> {
    private final Provider<IExchangBlockContract.Presenter> mPresenterProvider;

    public ExchangeBlockView_MembersInjector(Provider<IExchangBlockContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExchangeBlockView> create(
            Provider<IExchangBlockContract.Presenter> mPresenterProvider) {
        return new ExchangeBlockView_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExchangeBlockView instance) {
        // The provider is asked again on every injection, so whether two views share a presenter
        // depends on what the provider returns.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ExchangeBlockView instance, IExchangBlockContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
