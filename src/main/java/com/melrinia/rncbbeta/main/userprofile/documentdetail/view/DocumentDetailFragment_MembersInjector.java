/*
 * Assigns the fragment's presenter field. injectMembers asks the provider for a presenter on each
 * call and hands it to injectMPresenter, which writes the field directly. The field is
 * package-private, so this injector must sit in the same package as the fragment to reach it.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.view;

import com.melrinia.rncbbeta.main.userprofile.documentdetail.IDocumentDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentDetailFragment_MembersInjector implements MembersInjector<DocumentDetailFragment> {
  private final Provider<IDocumentDetailContract.Presenter> mPresenterProvider;

  public DocumentDetailFragment_MembersInjector(Provider<IDocumentDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentDetailFragment> create(Provider<IDocumentDetailContract.Presenter> mPresenterProvider) {
    return new DocumentDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DocumentDetailFragment instance,
      IDocumentDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
