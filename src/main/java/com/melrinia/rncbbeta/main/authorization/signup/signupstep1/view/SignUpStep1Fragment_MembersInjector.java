/*
 * Fills the fragment's presenter field from a provider. injectMembers fetches a presenter from the
 * provider on each call and assigns it straight to mPresenter, which is why that field is not
 * private.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view;

import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.ISignUpStep1Contract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpStep1Fragment_MembersInjector
        implements MembersInjector<SignUpStep1Fragment> {
    private final Provider<ISignUpStep1Contract.Presenter> mPresenterProvider;

    public SignUpStep1Fragment_MembersInjector(
            Provider<ISignUpStep1Contract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SignUpStep1Fragment> create(
            Provider<ISignUpStep1Contract.Presenter> presenterProvider) {
        return new SignUpStep1Fragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignUpStep1Fragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SignUpStep1Fragment instance,
                                        ISignUpStep1Contract.Presenter presenter) {
        // Plain field write; if injection never runs, the fragment's getPresenter builds a
        // presenter itself.
        instance.mPresenter = presenter;
    }
}
