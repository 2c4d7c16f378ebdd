/*
 * Injects this fragment's presenter field from a provider; injectMembers draws one presenter per
 * call and stores it in the fragment.
 */
package com.melrinia.rncbbeta.main.event.smspush.view;

import com.melrinia.rncbbeta.main.event.smspush.ISmsPushContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsPushFragment_MembersInjector implements MembersInjector<SmsPushFragment> {
    private final Provider<ISmsPushContract.Presenter> mPresenterProvider;

    public SmsPushFragment_MembersInjector(Provider<ISmsPushContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SmsPushFragment> create(Provider<ISmsPushContract.Presenter> mPresenterProvider) {
        return new SmsPushFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SmsPushFragment instance) {
        // A new value is requested from the provider on every injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SmsPushFragment instance, ISmsPushContract.Presenter mPresenter) {
        // Direct field write, which works because mPresenter is package-private in the fragment.
        instance.mPresenter = mPresenter;
    }
}
