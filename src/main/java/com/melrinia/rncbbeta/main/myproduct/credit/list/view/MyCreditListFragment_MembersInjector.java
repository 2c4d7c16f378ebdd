/*
 * Sets the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * an instance on each call and assigns it through injectMPresenter, which writes the field
 * directly; this requires the field to be non-private and in the same package.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.view;

import com.melrinia.rncbbeta.main.myproduct.credit.list.IMyCreditListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCreditListFragment_MembersInjector implements MembersInjector<MyCreditListFragment> {

    private final Provider<IMyCreditListContract.Presenter> mPresenterProvider;

    public MyCreditListFragment_MembersInjector(Provider<IMyCreditListContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyCreditListFragment> create(Provider<IMyCreditListContract.Presenter> mPresenterProvider) {
        return new MyCreditListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyCreditListFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MyCreditListFragment instance, IMyCreditListContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
