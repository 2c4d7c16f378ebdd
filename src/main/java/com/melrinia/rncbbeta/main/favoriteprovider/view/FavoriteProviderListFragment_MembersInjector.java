/*
 * Fills the presenter field of FavoriteProviderListFragment for Dagger. The injector keeps one
 * Provider, and each injectMembers call takes a presenter from it and writes it into the
 * fragment's mPresenter field through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.view;

import com.melrinia.rncbbeta.main.favoriteprovider.IFavoriteProviderListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteProviderListFragment_MembersInjector implements MembersInjector<FavoriteProviderListFragment> {
    private final Provider<IFavoriteProviderListContract.Presenter> mPresenterProvider;

    public FavoriteProviderListFragment_MembersInjector(Provider<IFavoriteProviderListContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FavoriteProviderListFragment> create(Provider<IFavoriteProviderListContract.Presenter> mPresenterProvider) {
        return new FavoriteProviderListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FavoriteProviderListFragment instance) {
        // A fresh get() is made on every call, so whether two fragments share a presenter depends
        // on how the provider's binding is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(FavoriteProviderListFragment instance, IFavoriteProviderListContract.Presenter mPresenter) {
        // The static form lets a caller set the field directly, without a Provider. The field must
        // not be private for this assignment to compile from this package.
        instance.mPresenter = mPresenter;
    }
}
