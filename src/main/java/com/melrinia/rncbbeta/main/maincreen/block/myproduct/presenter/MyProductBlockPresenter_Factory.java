/*
 * Supplies MyProductBlockPresenter instances for dependency injection: get and newInstance each
 * build a fresh presenter with the no-argument constructor, while create returns one shared
 * factory.
 */
package com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter;

import dagger.internal.Factory;

public final class MyProductBlockPresenter_Factory implements Factory<MyProductBlockPresenter> {
    public MyProductBlockPresenter_Factory() {
    }

    @Override
    public MyProductBlockPresenter get() {
        return newInstance();
    }

    public static MyProductBlockPresenter_Factory create() {
        return MyProductBlockPresenter_Factory.InstanceHolder.INSTANCE;
    }

    public static MyProductBlockPresenter newInstance() {
        return new MyProductBlockPresenter();
    }

    /**
     * The holder class defers building the shared factory until create first reads it, and class
     * initialization runs only once.
     */
    private static final class InstanceHolder {
        private static final MyProductBlockPresenter_Factory INSTANCE = new MyProductBlockPresenter_Factory();

        private InstanceHolder() {
        }
    }
}
