/*
 * Dagger members injector that sets DearPeopleFragment's package-visible presenter field.
 * injectMembers takes one presenter from the provider per call and hands it to the static
 * injectMPresenter, which can also be called on its own.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople.view;

import com.melrinia.rncbbeta.main.bankoffers.dearpeople.presenter.DearPeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DearPeopleFragment_MembersInjector implements MembersInjector<DearPeopleFragment> {
  private final Provider<DearPeoplePresenter> mPresenterProvider;

  public DearPeopleFragment_MembersInjector(Provider<DearPeoplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DearPeopleFragment> create(
      Provider<DearPeoplePresenter> mPresenterProvider) {
    return new DearPeopleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DearPeopleFragment instance) {
    // Whether this presenter is new or shared depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DearPeopleFragment instance, DearPeoplePresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
