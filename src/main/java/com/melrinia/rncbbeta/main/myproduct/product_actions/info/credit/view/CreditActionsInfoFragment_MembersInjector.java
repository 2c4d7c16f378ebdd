/*
 * Hands the fragment the presenter that the dependency graph supplies, through a provider held
 * from construction. injectMembers takes one presenter from the provider and writes it straight
 * into the fragment's field.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.ICreditActionsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class CreditActionsInfoFragment_MembersInjector
        implements MembersInjector<CreditActionsInfoFragment> {
    /**
     * Whether repeated injections share one presenter depends on the scope behind this provider.
     */
    private final Provider<ICreditActionsInfoContract.Presenter> mPresenterProvider;

    public CreditActionsInfoFragment_MembersInjector(Provider<ICreditActionsInfoContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreditActionsInfoFragment> create(
            Provider<ICreditActionsInfoContract.Presenter> mPresenterProvider) {
        return new CreditActionsInfoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreditActionsInfoFragment instance) {
        // Takes a new value from the provider on every injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreditActionsInfoFragment instance,
                                        ICreditActionsInfoContract.Presenter mPresenter) {
        // Replaces any presenter already stored on the fragment, including one that getPresenter
        // created lazily.
        instance.mPresenter = mPresenter;
    }
}
