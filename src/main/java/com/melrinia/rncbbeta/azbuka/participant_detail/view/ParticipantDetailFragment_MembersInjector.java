/*
 * Injects the fragment's presenter: injectMembers takes one presenter from the provider on each
 * call and stores it in the fragment's package-visible field.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.view;

import com.melrinia.rncbbeta.azbuka.participant_detail.IParticipantDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field directly from the provider, so the field must stay
 * non-private.
 */
public final class ParticipantDetailFragment_MembersInjector implements MembersInjector<ParticipantDetailFragment> {
  private final Provider<IParticipantDetailContract.Presenter> mPresenterProvider;

  public ParticipantDetailFragment_MembersInjector(
      Provider<IParticipantDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParticipantDetailFragment> create(
      Provider<IParticipantDetailContract.Presenter> mPresenterProvider) {
    return new ParticipantDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParticipantDetailFragment instance) {
    // The provider is called again for every injection, so whether instances are shared depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ParticipantDetailFragment instance,
      IParticipantDetailContract.Presenter presenter) {
    // This method is static so the field can be set without an injector instance; it overwrites
    // any presenter the fragment already holds.
    instance.presenter = presenter;
  }
}
