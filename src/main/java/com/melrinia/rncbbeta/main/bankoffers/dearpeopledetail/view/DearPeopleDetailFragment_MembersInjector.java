/*
 * Dagger members injector that writes a presenter from its provider into
 * DearPeopleDetailFragment's presenter field.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.IDearPeopleDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DearPeopleDetailFragment_MembersInjector implements MembersInjector<DearPeopleDetailFragment> {
  /**
   * The presenter is asked for again on every injection, so whether fragments share one depends on
   * how it is provided.
   */
  private final Provider<IDearPeopleDetailContract.Presenter> presenterProvider;

  public DearPeopleDetailFragment_MembersInjector(
      Provider<IDearPeopleDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DearPeopleDetailFragment instance) {
    // get() runs on each injectMembers call, not once per injector.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Each create call returns a new injector around the given provider.
   */
  public static MembersInjector<DearPeopleDetailFragment> create(
      Provider<IDearPeopleDetailContract.Presenter> presenterProvider) {
    return new DearPeopleDetailFragment_MembersInjector(presenterProvider);
  }

  public static void injectMPresenter(DearPeopleDetailFragment instance,
      IDearPeopleDetailContract.Presenter presenter) {
    // Set directly into the field, which getPresenter() and tearDown later replace or clear.
    instance.presenter = presenter;
  }
}
