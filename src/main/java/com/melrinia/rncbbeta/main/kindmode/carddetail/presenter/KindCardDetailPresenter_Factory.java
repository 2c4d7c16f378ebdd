/*
 * Supplies KindCardDetailPresenter instances for dependency injection. create hands out one shared
 * factory, and each get or newInstance call builds a new presenter through its no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.presenter;

import dagger.internal.Factory;

public final class KindCardDetailPresenter_Factory implements Factory<KindCardDetailPresenter> {
    public static KindCardDetailPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static KindCardDetailPresenter newInstance() {
        return new KindCardDetailPresenter();
    }

    @Override
    public KindCardDetailPresenter get() {
        return newInstance();
    }

    /**
     * The holder class creates the shared factory when it is first used.
     */
    private static final class InstanceHolder {
        private static final KindCardDetailPresenter_Factory INSTANCE = new KindCardDetailPresenter_Factory();
    }
}
