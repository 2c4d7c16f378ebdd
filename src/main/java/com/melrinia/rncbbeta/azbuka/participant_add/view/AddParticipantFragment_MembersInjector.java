/*
 * Fills the fragment's presenter field from a Provider. injectMembers takes one presenter from the
 * provider on each call and stores it through injectMPresenter, which writes the package-visible
 * field directly. create is a static factory that does the same as the constructor.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.view;

import com.melrinia.rncbbeta.azbuka.participant_add.IAddParticipantContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddParticipantFragment_MembersInjector implements MembersInjector<AddParticipantFragment> {
  private final Provider<IAddParticipantContract.Presenter> mPresenterProvider;

  public AddParticipantFragment_MembersInjector(
      Provider<IAddParticipantContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddParticipantFragment> create(
      Provider<IAddParticipantContract.Presenter> mPresenterProvider) {
    return new AddParticipantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddParticipantFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddParticipantFragment instance,
      IAddParticipantContract.Presenter presenter) {
    // Writes the field directly, so presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
