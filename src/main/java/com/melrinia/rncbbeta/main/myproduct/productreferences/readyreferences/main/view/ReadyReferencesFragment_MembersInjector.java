/*
 * Dagger members injector for the ready-references fragment. create wraps the presenter provider.
 * Each injectMembers call asks that provider for a presenter and writes it into the fragment
 * through the static helper.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.IReadyReferencesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the fragment; the field stays non-private and in this package.
 */
public final class ReadyReferencesFragment_MembersInjector implements MembersInjector<ReadyReferencesFragment> {
    /**
     * Read once per injectMembers call, so the provider's scope decides whether fragments share
     * one presenter or each gets its own.
     */
    private final Provider<IReadyReferencesContract.Presenter> mPresenterProvider;

    public ReadyReferencesFragment_MembersInjector(Provider<IReadyReferencesContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReadyReferencesFragment> create(
            Provider<IReadyReferencesContract.Presenter> mPresenterProvider) {
        return new ReadyReferencesFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReadyReferencesFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ReadyReferencesFragment instance, IReadyReferencesContract.Presenter mPresenter) {
        // Plain assignment: it overwrites any presenter already in the field and stores whatever
        // the provider returned, null included.
        instance.mPresenter = mPresenter;
    }
}
