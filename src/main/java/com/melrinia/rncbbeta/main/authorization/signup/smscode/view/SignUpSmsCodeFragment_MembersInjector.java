/*
 * Injects the fragment's presenter. create wraps a Provider, and injectMembers takes one value
 * from it per call and assigns it straight to the fragment's package-visible field. Whether each
 * call yields a new presenter depends on the provider's scope.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.view;

import com.melrinia.rncbbeta.main.authorization.signup.smscode.ISignUpSmsCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpSmsCodeFragment_MembersInjector implements MembersInjector<SignUpSmsCodeFragment> {
    private final Provider<ISignUpSmsCodeContract.Presenter> mPresenterProvider;

    public SignUpSmsCodeFragment_MembersInjector(Provider<ISignUpSmsCodeContract.Presenter> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<SignUpSmsCodeFragment> create(Provider<ISignUpSmsCodeContract.Presenter> presenterProvider) {
        return new SignUpSmsCodeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignUpSmsCodeFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SignUpSmsCodeFragment instance, ISignUpSmsCodeContract.Presenter presenter) {
        // A direct field write, so the field must stay non-private and in this package.
        instance.presenter = presenter;
    }
}
