/*
 * Supplies MyCreditListPresenter instances for Dagger: create returns one shared factory held by a
 * lazily initialised holder class, and each get builds a fresh presenter through the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.presenter;

import dagger.internal.Factory;

public final class MyCreditListPresenter_Factory implements Factory<MyCreditListPresenter> {

    private static final class InstanceHolder {

        private static final MyCreditListPresenter_Factory INSTANCE = new MyCreditListPresenter_Factory();
    }

    public static MyCreditListPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyCreditListPresenter newInstance() {
        return new MyCreditListPresenter();
    }

    @Override
    public MyCreditListPresenter get() {
        return newInstance();
    }
}
