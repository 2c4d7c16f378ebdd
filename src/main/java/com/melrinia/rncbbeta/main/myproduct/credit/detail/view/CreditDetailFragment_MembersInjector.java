/*
 * Holds one Provider of the credit detail presenter. On each injectMembers call it takes a
 * presenter from the Provider and assigns it through the static injectMPresenter. After this runs,
 * the fragment's getPresenter finds mPresenter non-null and uses it instead of building its own.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.view;

import com.melrinia.rncbbeta.main.myproduct.credit.detail.ICreditDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class CreditDetailFragment_MembersInjector implements MembersInjector<CreditDetailFragment> {
    private final Provider<ICreditDetailContract.Presenter> mPresenterProvider;

    public CreditDetailFragment_MembersInjector(Provider<ICreditDetailContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreditDetailFragment> create(
            Provider<ICreditDetailContract.Presenter> mPresenterProvider) {
        return new CreditDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreditDetailFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreditDetailFragment instance, ICreditDetailContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
