/*
 * Injects the fragment's presenter: each injectMembers call takes a value from the provider and
 * writes it straight into the fragment's package-visible presenter field, which is why that field
 * is not private.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.view;

import com.melrinia.rncbbeta.main.moneysendnew.save.ISaveCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCardFragment_MembersInjector implements MembersInjector<SaveCardFragment> {
  private final Provider<ISaveCardContract.Presenter> mPresenterProvider;

  public SaveCardFragment_MembersInjector(Provider<ISaveCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaveCardFragment> create(
      Provider<ISaveCardContract.Presenter> mPresenterProvider) {
    return new SaveCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaveCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaveCardFragment instance,
      ISaveCardContract.Presenter mPresenter) {
    // Assigns with no null check, so a null from the provider leaves the fragment to build its own
    // presenter in getPresenter.
    instance.presenter = mPresenter;
  }
}
