/*
 * Supplies the fragment's presenter field from a provider. Each injectMembers call takes one
 * presenter from the provider and assigns it directly to the field, with no check of what was
 * there before. The static injectMPresenter does the same assignment without a provider. The
 * fragment's field is package-private, so this class must stay in the fragment's package.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.view;

import com.melrinia.rncbbeta.azbuka.registration.step_two.IStepTwoRegistrationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepTwoRegistrationFragment_MembersInjector implements MembersInjector<StepTwoRegistrationFragment> {
    private final Provider<IStepTwoRegistrationContract.Presenter> mPresenterProvider;

    public StepTwoRegistrationFragment_MembersInjector(Provider<IStepTwoRegistrationContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StepTwoRegistrationFragment> create(Provider<IStepTwoRegistrationContract.Presenter> mPresenterProvider) {
        return new StepTwoRegistrationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StepTwoRegistrationFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(StepTwoRegistrationFragment instance, IStepTwoRegistrationContract.Presenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
