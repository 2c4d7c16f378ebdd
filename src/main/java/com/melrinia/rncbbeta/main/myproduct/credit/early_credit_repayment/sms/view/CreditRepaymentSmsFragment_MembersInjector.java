/*
 * Dagger members injector for the SMS confirmation fragment of early credit repayment.
 * injectMembers takes one presenter from the provider and hands it to the static injectMPresenter,
 * which writes it straight into the fragment's mPresenter field. That method is public and static,
 * so a presenter can also be set by hand.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view;

import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.ICreditRepaymentSmsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class CreditRepaymentSmsFragment_MembersInjector implements MembersInjector<CreditRepaymentSmsFragment> {
    private final Provider<ICreditRepaymentSmsContract.Presenter> mPresenterProvider;

    public CreditRepaymentSmsFragment_MembersInjector(Provider<ICreditRepaymentSmsContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreditRepaymentSmsFragment> create(
            Provider<ICreditRepaymentSmsContract.Presenter> mPresenterProvider) {
        return new CreditRepaymentSmsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreditRepaymentSmsFragment instance) {
        // Each injection calls get() again. Whether the same presenter comes back each time
        // depends on how the provider's binding is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreditRepaymentSmsFragment instance, ICreditRepaymentSmsContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
