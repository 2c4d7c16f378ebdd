/*
 * Dagger injector for RegularPaymentFragment: it keeps a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it in the fragment's mPresenter field
 * through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.regular.payment.view;

import com.melrinia.rncbbeta.main.regular.payment.IRegularPaymentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularPaymentFragment_MembersInjector implements MembersInjector<RegularPaymentFragment> {
    private final Provider<IRegularPaymentContract.Presenter> mPresenterProvider;

    public RegularPaymentFragment_MembersInjector(Provider<IRegularPaymentContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RegularPaymentFragment> create(Provider<IRegularPaymentContract.Presenter> mPresenterProvider) {
        return new RegularPaymentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RegularPaymentFragment instance) {
        // A fresh get on every injection; the fragment's getPresenter fallback applies only when
        // this injector has not filled the field.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(RegularPaymentFragment instance, IRegularPaymentContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
