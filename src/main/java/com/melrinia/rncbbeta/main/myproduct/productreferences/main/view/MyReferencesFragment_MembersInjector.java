/*
 * Fills the fragment's presenter from a Provider. Each injectMembers call asks the Provider for
 * one presenter and writes it into the fragment's mPresenter through the static helper. Code that
 * already holds a presenter can call that helper directly.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.main.IMyReferencesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class MyReferencesFragment_MembersInjector implements MembersInjector<MyReferencesFragment> {
    private final Provider<IMyReferencesContract.Presenter> mPresenterProvider;

    public MyReferencesFragment_MembersInjector(Provider<IMyReferencesContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyReferencesFragment> create(
            Provider<IMyReferencesContract.Presenter> mPresenterProvider) {
        return new MyReferencesFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyReferencesFragment instance) {
        // get() runs once per injection, so whether two fragments receive the same presenter
        // depends on the Provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MyReferencesFragment instance, IMyReferencesContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
