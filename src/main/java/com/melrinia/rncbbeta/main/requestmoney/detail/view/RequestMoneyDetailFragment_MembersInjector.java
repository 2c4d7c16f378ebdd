/*
 * Dagger member injector for RequestMoneyDetailFragment. It holds a presenter provider and, in
 * injectMembers, writes one value from it directly into the fragment's presenter field, which
 * therefore cannot be private.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.view;

import com.melrinia.rncbbeta.main.requestmoney.detail.IRequestMoneyDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestMoneyDetailFragment_MembersInjector implements MembersInjector<RequestMoneyDetailFragment> {
    private final Provider<IRequestMoneyDetailContract.Presenter> mPresenterProvider;

    public RequestMoneyDetailFragment_MembersInjector(Provider<IRequestMoneyDetailContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RequestMoneyDetailFragment> create(Provider<IRequestMoneyDetailContract.Presenter> mPresenterProvider) {
        return new RequestMoneyDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RequestMoneyDetailFragment instance) {
        // Asks the provider on every call, so whether two injections share a presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(RequestMoneyDetailFragment instance, IRequestMoneyDetailContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
