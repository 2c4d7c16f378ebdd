/*
 * Supplies ChildSmsCodeFragment with its presenter: injectMembers takes one instance from the
 * provider per call and assigns it to the fragment's presenter field.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.IChildSmsCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildSmsCodeFragment_MembersInjector implements MembersInjector<ChildSmsCodeFragment> {
    private final Provider<IChildSmsCodeContract.Presenter> mPresenterProvider;

    public ChildSmsCodeFragment_MembersInjector(Provider<IChildSmsCodeContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChildSmsCodeFragment> create(Provider<IChildSmsCodeContract.Presenter> mPresenterProvider) {
        return new ChildSmsCodeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChildSmsCodeFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the fragment's package-private field directly, which requires this class to sit in
     * the same package.
     */
    public static void injectMPresenter(ChildSmsCodeFragment instance, IChildSmsCodeContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
