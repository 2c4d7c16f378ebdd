/*
 * Sets the fragment's presenter field from a provider, so the fragment receives its presenter
 * through Dagger injection instead of building it. create wraps the provider, and injectMembers
 * asks it for one presenter per call and assigns it through injectPresenter.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.IDebitActionsManagementContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebitActionsManagementFragment_MembersInjector
        implements MembersInjector<DebitActionsManagementFragment> {
    private final Provider<IDebitActionsManagementContract.Presenter> presenterProvider;

    public DebitActionsManagementFragment_MembersInjector(Provider<IDebitActionsManagementContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DebitActionsManagementFragment> create(
            Provider<IDebitActionsManagementContract.Presenter> presenterProvider) {
        return new DebitActionsManagementFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DebitActionsManagementFragment instance) {
        // Each call asks the provider again; whether the presenter is new or shared depends on the
        // provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            DebitActionsManagementFragment instance, IDebitActionsManagementContract.Presenter presenter) {
        // A plain field write, which works only because presenter is package-visible and this
        // class is in the same package.
        instance.presenter = presenter;
    }
}
