/*
 * Supplies exchange-block presenters. create returns one shared factory instance, and each get or
 * newInstance call builds a fresh presenter with the no-argument constructor, so this class never
 * reuses a presenter.
 */
package com.melrinia.rncbbeta.main.block.exhange.presenter;

import dagger.internal.Factory;

public final class ExchangeBlockPresenter_Factory
        implements Factory<ExchangeBlockPresenter> {
    private static final ExchangeBlockPresenter_Factory INSTANCE =
            new ExchangeBlockPresenter_Factory();

    public static ExchangeBlockPresenter_Factory create() {
        return INSTANCE;
    }

    public static ExchangeBlockPresenter newInstance() {
        return new ExchangeBlockPresenter();
    }

    @Override
    public ExchangeBlockPresenter get() {
        return newInstance();
    }
}
