package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter.DearPeopleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DearPeopleDetailFragment_MembersInjector implements MembersInjector<DearPeopleDetailFragment> {
  private final Provider<DearPeopleDetailPresenter> mPresenterProvider;

  /**
   * Holds the provider that supplies the presenter for each injection.
   */
  public DearPeopleDetailFragment_MembersInjector(
      Provider<DearPeopleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DearPeopleDetailFragment> create(
      Provider<DearPeopleDetailPresenter> mPresenterProvider) {
    return new DearPeopleDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DearPeopleDetailFragment instance) {
    // Each injection asks the provider again, so the fragment's instance depends on the
    // presenter's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DearPeopleDetailFragment instance,
      DearPeopleDetailPresenter mPresenter) {
    // This writes the field directly, so it must stay non-private and keep its name.
    instance.presenter = mPresenter;
  }
}
