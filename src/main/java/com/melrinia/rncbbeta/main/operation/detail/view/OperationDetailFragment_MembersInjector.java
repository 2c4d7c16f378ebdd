/*
 * Injects the presenter into OperationDetailFragment. Each injectMembers call takes one presenter
 * from the provider and stores it in the fragment's mPresenter field, which has no access
 * modifier. The injector can reach that field because it sits in the fragment's package.
 * injectMPresenter does the same write for a presenter the caller supplies.
 */
package com.melrinia.rncbbeta.main.operation.detail.view;

import com.melrinia.rncbbeta.main.operation.detail.IOperationDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationDetailFragment_MembersInjector implements MembersInjector<OperationDetailFragment> {
    private final Provider<IOperationDetailContract.Presenter> mPresenterProvider;

    public OperationDetailFragment_MembersInjector(Provider<IOperationDetailContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OperationDetailFragment> create(Provider<IOperationDetailContract.Presenter> mPresenterProvider) {
        return new OperationDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OperationDetailFragment instance) {
        // The provider is asked anew on each injection, so each fragment instance gets whatever
        // presenter the provider returns at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(OperationDetailFragment instance, IOperationDetailContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
