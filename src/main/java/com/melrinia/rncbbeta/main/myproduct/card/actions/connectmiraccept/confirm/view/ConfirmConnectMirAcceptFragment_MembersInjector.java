/*
 * Puts a presenter into a ConfirmConnectMirAcceptFragment. injectMembers asks the held Provider
 * for an instance and assigns it to the fragment's mPresenter field. The field is written
 * directly, so it must stay accessible from this package. The fragment triggers this through
 * component.inject in injectDependencies.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.IConfirmConnectMirAcceptContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmConnectMirAcceptFragment_MembersInjector
        implements MembersInjector<ConfirmConnectMirAcceptFragment> {
    private final Provider<IConfirmConnectMirAcceptContract.Presenter>
            mPresenterProvider;

    public ConfirmConnectMirAcceptFragment_MembersInjector(
            Provider<IConfirmConnectMirAcceptContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConfirmConnectMirAcceptFragment> create(
            Provider<IConfirmConnectMirAcceptContract.Presenter> mPresenterProvider) {
        return new ConfirmConnectMirAcceptFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConfirmConnectMirAcceptFragment instance) {
        // The Provider decides whether a new or a shared presenter is returned.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            ConfirmConnectMirAcceptFragment instance,
            IConfirmConnectMirAcceptContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
