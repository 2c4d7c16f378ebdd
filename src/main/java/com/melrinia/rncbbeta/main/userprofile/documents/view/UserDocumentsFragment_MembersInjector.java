/*
 * Fills the presenter field of UserDocumentsFragment for Dagger. Each injectMembers call asks the
 * provider for a presenter and assigns it straight to the fragment's package-visible field. The
 * static create and injectMPresenter methods do the same work without an instance.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.view;

import com.melrinia.rncbbeta.main.userprofile.documents.IUserDocumentsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDocumentsFragment_MembersInjector
    implements MembersInjector<UserDocumentsFragment> {
  private final Provider<IUserDocumentsContract.Presenter> mPresenterProvider;

  public UserDocumentsFragment_MembersInjector(
      Provider<IUserDocumentsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDocumentsFragment> create(
      Provider<IUserDocumentsContract.Presenter> mPresenterProvider) {
    return new UserDocumentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDocumentsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserDocumentsFragment instance,
      IUserDocumentsContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
