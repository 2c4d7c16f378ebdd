/*
 * Dagger factory that builds a new KindCardInfoPresenter on each get(). create() returns one
 * shared factory instance held in a nested holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter;

import dagger.internal.Factory;

public final class KindCardInfoPresenter_Factory implements Factory<KindCardInfoPresenter> {
    @Override
    public KindCardInfoPresenter get() {
        return newInstance();
    }

    public static KindCardInfoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static KindCardInfoPresenter newInstance() {
        return new KindCardInfoPresenter();
    }

    private static final class InstanceHolder {
        /**
         * The JVM creates INSTANCE when create() first loads the holder class.
         */
        private static final KindCardInfoPresenter_Factory INSTANCE = new KindCardInfoPresenter_Factory();
    }
}
