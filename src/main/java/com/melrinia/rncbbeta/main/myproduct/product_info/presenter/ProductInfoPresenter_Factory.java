/*
 * Dagger factory for ProductInfoPresenter. create returns one shared factory, while get and
 * newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.presenter;

import dagger.internal.Factory;

public final class ProductInfoPresenter_Factory implements Factory<ProductInfoPresenter> {
    @Override
    public ProductInfoPresenter get() {
        return newInstance();
    }

    public static ProductInfoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductInfoPresenter newInstance() {
        return new ProductInfoPresenter();
    }

    /**
     * The holder class is initialized on first access, which creates INSTANCE lazily, and JVM
     * class initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ProductInfoPresenter_Factory INSTANCE = new ProductInfoPresenter_Factory();
    }
}
