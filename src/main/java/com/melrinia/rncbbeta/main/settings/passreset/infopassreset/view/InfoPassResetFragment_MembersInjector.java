/*
 * Fills InfoPassResetFragment's presenter field from a Dagger provider. injectMembers asks the
 * provider for a presenter on each call and hands it to the static injectMPresenter, which writes
 * the package-visible field directly; create wraps a given provider in a new injector.
 */
package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view;

import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.IInfoPassResetContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPassResetFragment_MembersInjector
        implements MembersInjector<InfoPassResetFragment> {
    private final Provider<IInfoPassResetContract.Presenter> mPresenterProvider;

    public InfoPassResetFragment_MembersInjector(Provider<IInfoPassResetContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(InfoPassResetFragment instance) {
        // Each injection fetches from the provider, so whether the same presenter comes back
        // depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static MembersInjector<InfoPassResetFragment> create(
            Provider<IInfoPassResetContract.Presenter> mPresenterProvider) {
        return new InfoPassResetFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(InfoPassResetFragment instance,
                                        IInfoPassResetContract.Presenter mPresenter) {
        // This assignment replaces any presenter the fragment already holds.
        instance.presenter = mPresenter;
    }
}
