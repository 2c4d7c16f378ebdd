/*
 * Dagger MembersInjector for CloseAccountFragment: it holds a provider for the presenter, and
 * injectMembers takes one instance from that provider and assigns it to the fragment's presenter
 * field.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.view;

import com.melrinia.rncbbeta.main.myproduct.account.close.ICloseAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseAccountFragment_MembersInjector implements MembersInjector<CloseAccountFragment> {
	private final Provider<ICloseAccountContract.Presenter> mPresenterProvider;

	public CloseAccountFragment_MembersInjector(Provider<ICloseAccountContract.Presenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<CloseAccountFragment> create(Provider<ICloseAccountContract.Presenter> mPresenterProvider) {
		return new CloseAccountFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(CloseAccountFragment instance) {
		// Asks the provider on every injection, so whether fragments share a presenter depends on
		// how its binding is scoped.
		injectMPresenter(instance, mPresenterProvider.get());
	}

	public static void injectMPresenter(CloseAccountFragment instance, ICloseAccountContract.Presenter mPresenter) {
		instance.presenter = mPresenter;
	}
}
