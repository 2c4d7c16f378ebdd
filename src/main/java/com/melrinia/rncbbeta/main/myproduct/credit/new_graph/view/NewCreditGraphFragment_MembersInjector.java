/*
 * Dagger members injector for the credit schedule fragment. injectMembers asks the provider for a
 * presenter and passes it to the static injectMPresenter, which assigns the fragment's mPresenter
 * field directly. That field therefore cannot be private or be renamed on its own.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view;

import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.INewCreditGraphContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class NewCreditGraphFragment_MembersInjector implements MembersInjector<NewCreditGraphFragment> {
    private final Provider<INewCreditGraphContract.Presenter> mPresenterProvider;

    public NewCreditGraphFragment_MembersInjector(Provider<INewCreditGraphContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewCreditGraphFragment> create(
            Provider<INewCreditGraphContract.Presenter> mPresenterProvider) {
        return new NewCreditGraphFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewCreditGraphFragment instance) {
        // A fresh get() on every injection; the provider's scope decides whether the presenter is
        // shared.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(NewCreditGraphFragment instance, INewCreditGraphContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
