/*
 * Supplies CategoriesSearchPresenter instances for injection. The factory itself is one shared
 * instance, created lazily by the holder class, while get builds a new presenter on every call
 * because the constructor takes no dependencies.
 */
package com.melrinia.rncbbeta.main.payment.categories.search.presenter;

import dagger.internal.Factory;

public final class CategoriesSearchPresenter_Factory implements Factory<CategoriesSearchPresenter> {
    private static final class InstanceHolder {
        private static final CategoriesSearchPresenter_Factory INSTANCE = new CategoriesSearchPresenter_Factory();
    }

    public static CategoriesSearchPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoriesSearchPresenter newInstance() {
        return new CategoriesSearchPresenter();
    }

    @Override
    public CategoriesSearchPresenter get() {
        return newInstance();
    }
}
