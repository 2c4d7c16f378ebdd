/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, injectMembers
 * asks it for a presenter on each call, and the static injectMPresenter does the plain field
 * assignment, so it can also be used without an instance.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view;

import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.IKindCardLimitsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector that injects the presenter into the fields of
 * {@link KindCardLimitsFragment}.
 */
public final class KindCardLimitsFragment_MembersInjector
        implements MembersInjector<KindCardLimitsFragment> {
    private final Provider<IKindCardLimitsContract.Presenter> mPresenterProvider;

    public KindCardLimitsFragment_MembersInjector(
            Provider<IKindCardLimitsContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<KindCardLimitsFragment>
    create(Provider<IKindCardLimitsContract.Presenter> mPresenterProvider) {
        return new KindCardLimitsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(KindCardLimitsFragment instance) {
        // get() is called once per injection, so whether fragments share a presenter depends on
        // how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(KindCardLimitsFragment instance,
                                        IKindCardLimitsContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
