/*
 * Supplies SignInFragment's presenter field for Dagger. Each injectMembers call takes one
 * presenter from the provider and writes it straight to the package-private field.
 */
package com.melrinia.rncbbeta.main.authorization.signin.view;

import com.melrinia.rncbbeta.main.authorization.signin.ISignInContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {

    private final Provider<ISignInContract.Presenter> mPresenterProvider;

    public SignInFragment_MembersInjector(Provider<ISignInContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SignInFragment> create(Provider<ISignInContract.Presenter> mPresenterProvider) {
        return new SignInFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SignInFragment instance) {
        // The provider decides whether the same presenter or a new one comes back on each call.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static, so it can also be called on its own with a ready presenter.
     */
    public static void injectMPresenter(SignInFragment instance, ISignInContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
