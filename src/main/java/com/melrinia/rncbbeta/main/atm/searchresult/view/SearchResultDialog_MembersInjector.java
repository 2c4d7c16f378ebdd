/*
 * Sets a SearchResultDialog's presenter from a provider. injectMembers takes one value from the
 * provider per call and writes the package-visible field. getPresenter fills that field itself
 * only when it is still null.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.view;

import com.melrinia.rncbbeta.main.atm.searchresult.ISearchResultContact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultDialog_MembersInjector implements MembersInjector<SearchResultDialog> {
  private final Provider<ISearchResultContact.Presenter> mPresenterProvider;

  public SearchResultDialog_MembersInjector(
      Provider<ISearchResultContact.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultDialog> create(
      Provider<ISearchResultContact.Presenter> mPresenterProvider) {
    return new SearchResultDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchResultDialog instance, ISearchResultContact.Presenter presenter) {
    // Overwrites any presenter already in the field without detaching it from its view.
    instance.presenter = presenter;
  }
}
