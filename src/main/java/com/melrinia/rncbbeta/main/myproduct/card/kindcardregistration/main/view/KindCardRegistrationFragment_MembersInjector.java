/*
 * Fills the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * an instance on each call and writes it straight into the package-visible field, which is why
 * that field in the fragment is not private.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view;

import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.IKindCardRegistrationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindCardRegistrationFragment_MembersInjector
        implements MembersInjector<KindCardRegistrationFragment> {
    private final Provider<IKindCardRegistrationContract.Presenter> mPresenterProvider;

    public KindCardRegistrationFragment_MembersInjector(
            Provider<IKindCardRegistrationContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<KindCardRegistrationFragment> create(
            Provider<IKindCardRegistrationContract.Presenter> mPresenterProvider) {
        return new KindCardRegistrationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(KindCardRegistrationFragment instance) {
        // Each injection takes a new get() from the provider; whether the instance is shared
        // depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            KindCardRegistrationFragment instance,
            IKindCardRegistrationContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
