/*
 * Dagger factory for CardBlockPresenter: create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter;

import dagger.internal.Factory;

public final class CardBlockPresenter_Factory implements Factory<CardBlockPresenter> {

    @Override
    public CardBlockPresenter get() {
        return newInstance();
    }

    public static CardBlockPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardBlockPresenter newInstance() {
        return new CardBlockPresenter();
    }

    private static final class InstanceHolder {
        private static final CardBlockPresenter_Factory INSTANCE = new CardBlockPresenter_Factory();
    }
}
