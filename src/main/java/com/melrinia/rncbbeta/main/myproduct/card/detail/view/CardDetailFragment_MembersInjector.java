/*
 * Dagger members injector for CardDetailFragment. It holds a provider of the card-detail
 * presenter, and each injectMembers call takes one presenter from it and assigns it to the
 * fragment's presenter field. The static injectPresenter does the same assignment with a presenter
 * the caller already has.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.view;

import com.melrinia.rncbbeta.main.myproduct.card.detail.ICardDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailFragment_MembersInjector implements MembersInjector<CardDetailFragment> {
    private final Provider<ICardDetailContract.Presenter> presenterProvider;

    public CardDetailFragment_MembersInjector(Provider<ICardDetailContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardDetailFragment> create(Provider<ICardDetailContract.Presenter> presenterProvider) {
        return new CardDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CardDetailFragment instance) {
        // A new get() call is made for every injection.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CardDetailFragment instance, ICardDetailContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
