/*
 * Dagger members injector that copies a presenter from a provider into the fragment's
 * package-visible presenter field. injectMembers asks the provider for its value on each call, and
 * the static injectMPresenter does the assignment.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view;

import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.IEarlyCreditRepaymentFullContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyCreditRepaymentFullFragment_MembersInjector implements MembersInjector<EarlyCreditRepaymentFullFragment> {

	private final Provider<IEarlyCreditRepaymentFullContract.Presenter> mPresenterProvider;

	public EarlyCreditRepaymentFullFragment_MembersInjector(Provider<IEarlyCreditRepaymentFullContract.Presenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<EarlyCreditRepaymentFullFragment> create(final Provider<IEarlyCreditRepaymentFullContract.Presenter> mPresenterProvider) {
		return new EarlyCreditRepaymentFullFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(final EarlyCreditRepaymentFullFragment instance) {
		injectMPresenter(instance, mPresenterProvider.get());
	}

	/**
	 * Writes the field directly, so the fragment's presenter field must stay non-private and in
	 * this package.
	 */
	public static void injectMPresenter(final EarlyCreditRepaymentFullFragment instance,
			final IEarlyCreditRepaymentFullContract.Presenter presenter) {
		instance.presenter = presenter;
	}
}
