/*
 * Sets the fragment's presenter field from a provider. The static create builds an injector around
 * the provider, and each injectMembers call takes one presenter from it and writes it into the
 * package-visible field through injectMPresenter. injectMPresenter can also be called on its own
 * when a presenter is already at hand.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.view;

import com.melrinia.rncbbeta.azbuka.personal_office.IPersonalOfficeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalOfficeFragment_MembersInjector implements MembersInjector<PersonalOfficeFragment> {
  private final Provider<IPersonalOfficeContract.Presenter> mPresenterProvider;

  public PersonalOfficeFragment_MembersInjector(
      Provider<IPersonalOfficeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalOfficeFragment> create(
      Provider<IPersonalOfficeContract.Presenter> mPresenterProvider) {
    return new PersonalOfficeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalOfficeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PersonalOfficeFragment instance, IPersonalOfficeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
