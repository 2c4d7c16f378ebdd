/*
 * Injects the payment presenter into PaymentExecuteFragment. Each injectMembers call takes one
 * presenter from the provider and writes it to the fragment's field presenter, which the injector
 * can reach from the same package. injectMPresenter does the same write for a presenter the caller
 * supplies.
 */
package com.melrinia.rncbbeta.main.payment.paymentexecute.view;

import com.melrinia.rncbbeta.main.payment.paymentexecute.IPaymentExecuteContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentExecuteFragment_MembersInjector implements MembersInjector<PaymentExecuteFragment> {
    private final Provider<IPaymentExecuteContract.Presenter> mPresenterProvider;

    public PaymentExecuteFragment_MembersInjector(Provider<IPaymentExecuteContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PaymentExecuteFragment> create(Provider<IPaymentExecuteContract.Presenter> mPresenterProvider) {
        return new PaymentExecuteFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PaymentExecuteFragment instance) {
        // The provider is asked anew on every injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PaymentExecuteFragment instance, IPaymentExecuteContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
