/*
 * Fills the presenter field of OperationListFragment from a Provider. create and the constructor
 * only store the provider. Each injectMembers call asks it for an instance and writes that
 * instance straight into the package-visible field through injectMPresenter, which can also be
 * called directly with a presenter already at hand.
 */
package com.melrinia.rncbbeta.main.operation.list.view;

import com.melrinia.rncbbeta.main.operation.list.IOperationListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationListFragment_MembersInjector implements MembersInjector<OperationListFragment> {
    private final Provider<IOperationListContract.Presenter> mPresenterProvider;

    public OperationListFragment_MembersInjector(Provider<IOperationListContract.Presenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OperationListFragment> create(Provider<IOperationListContract.Presenter> mPresenterProvider) {

        return new OperationListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OperationListFragment instance) {

        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(OperationListFragment instance, IOperationListContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
