/*
 * Puts a presenter from a Provider into the credit management fragment's presenter field. The
 * create method and the constructor both just wrap the provider, and injectMembers delegates to
 * the static setter.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.ICreditActionsManagementContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class CreditActionsManagementFragment_MembersInjector
        implements MembersInjector<CreditActionsManagementFragment> {
    /**
     * Each injectMembers call asks this provider again, so it may hand each fragment a different
     * presenter.
     */
    private final Provider<ICreditActionsManagementContract.Presenter> mPresenterProvider;

    public CreditActionsManagementFragment_MembersInjector(Provider<ICreditActionsManagementContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreditActionsManagementFragment> create(
            Provider<ICreditActionsManagementContract.Presenter> mPresenterProvider) {
        return new CreditActionsManagementFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreditActionsManagementFragment instance) {
        // If this runs after the fragment has already built its own presenter, the injected one
        // replaces it without detaching the old one.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static so the same assignment can be made without an injector instance. It overwrites
     * whatever presenter the fragment already held.
     */
    public static void injectMPresenter(
            CreditActionsManagementFragment instance, ICreditActionsManagementContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
