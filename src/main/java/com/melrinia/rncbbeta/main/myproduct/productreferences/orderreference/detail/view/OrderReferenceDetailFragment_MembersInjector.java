/*
 * Fills OrderReferenceDetailFragment's mPresenter from a Provider. injectMembers takes one
 * presenter per call and hands it to the static setter, which assigns the field directly. Until
 * this runs the field is null, and the fragment's getPresenter creates its own presenter instead.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.IOrderReferenceDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class OrderReferenceDetailFragment_MembersInjector implements MembersInjector<OrderReferenceDetailFragment> {
    private final Provider<IOrderReferenceDetailContract.Presenter> mPresenterProvider;

    public OrderReferenceDetailFragment_MembersInjector(Provider<IOrderReferenceDetailContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderReferenceDetailFragment> create(
            Provider<IOrderReferenceDetailContract.Presenter> mPresenterProvider) {
        return new OrderReferenceDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderReferenceDetailFragment instance) {
        // Each call asks the Provider again, so the result depends on the Provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(OrderReferenceDetailFragment instance,
                                        IOrderReferenceDetailContract.Presenter mPresenter) {
        // Plain assignment: a presenter already on the instance is replaced without being
        // detached.
        instance.mPresenter = mPresenter;
    }
}
