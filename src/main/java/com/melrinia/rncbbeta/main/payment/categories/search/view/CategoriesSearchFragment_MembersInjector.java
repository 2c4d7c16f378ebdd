/*
 * Injects the presenter into CategoriesSearchFragment by assigning its package-visible presenter
 * field directly. Each injectMembers call asks the provider for a presenter, so whether the
 * fragment gets a shared or a fresh instance depends on that provider. The static create and
 * injectMPresenter let callers build the injector, or set the field without one.
 */
package com.melrinia.rncbbeta.main.payment.categories.search.view;

import com.melrinia.rncbbeta.main.payment.categories.search.ICategoriesSearchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesSearchFragment_MembersInjector implements MembersInjector<CategoriesSearchFragment> {
    private final Provider<ICategoriesSearchContract.Presenter> mPresenterProvider;

    public CategoriesSearchFragment_MembersInjector(Provider<ICategoriesSearchContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CategoriesSearchFragment> create(Provider<ICategoriesSearchContract.Presenter> mPresenterProvider) {
        return new CategoriesSearchFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(CategoriesSearchFragment instance, ICategoriesSearchContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }

    @Override
    public void injectMembers(CategoriesSearchFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }
}
