/*
 * Fills OfferListFragment's presenter and adapter fields from Dagger providers; injectMembers
 * calls each provider once per call, the presenter first and the adapter second. The static inject
 * methods write the fragment's fields directly, so those fields must not be private. create is
 * only a factory for the injector, which keeps no instances of its own.
 */
package com.melrinia.rncbbeta.main.offers.list.view;

import com.melrinia.rncbbeta.main.offers.list.IOfferListContract;
import com.melrinia.rncbbeta.main.offers.list.adapter.OfferListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferListFragment_MembersInjector implements MembersInjector<OfferListFragment> {
  private final Provider<IOfferListContract.Presenter> mPresenterProvider;

  private final Provider<OfferListAdapter> mOfferListAdapterProvider;

  public OfferListFragment_MembersInjector(
      Provider<IOfferListContract.Presenter> mPresenterProvider,
      Provider<OfferListAdapter> mOfferListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mOfferListAdapterProvider = mOfferListAdapterProvider;
  }

  @Override
  public void injectMembers(OfferListFragment instance) {
    // Each injection calls get() anew; whether the result is a shared instance depends on the
    // provider, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMOfferListAdapter(instance, mOfferListAdapterProvider.get());
  }

  public static MembersInjector<OfferListFragment> create(
      Provider<IOfferListContract.Presenter> mPresenterProvider,
      Provider<OfferListAdapter> mOfferListAdapterProvider) {
    return new OfferListFragment_MembersInjector(mPresenterProvider, mOfferListAdapterProvider);
  }

  public static void injectMPresenter(
      OfferListFragment instance, IOfferListContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMOfferListAdapter(
      OfferListFragment instance, OfferListAdapter mOfferListAdapter) {
    instance.offerListAdapter = mOfferListAdapter;
  }
}
