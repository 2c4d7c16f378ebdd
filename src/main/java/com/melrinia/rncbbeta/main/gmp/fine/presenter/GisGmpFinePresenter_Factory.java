/*
 * Supplies GisGmpFinePresenter instances for Dagger. create returns one shared factory held by
 * InstanceHolder, and each get call builds a new presenter through its no-argument constructor,
 * because the presenter takes no constructor dependencies.
 */
package com.melrinia.rncbbeta.main.gmp.fine.presenter;

import dagger.internal.Factory;

public final class GisGmpFinePresenter_Factory implements Factory<GisGmpFinePresenter> {
    @Override
    public GisGmpFinePresenter get() {
        return newInstance();
    }

    public static GisGmpFinePresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GisGmpFinePresenter newInstance() {
        return new GisGmpFinePresenter();
    }

    /**
     * The holder class is loaded only when create first reads it, so the shared factory is built
     * lazily, and the JVM's class initialisation makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final GisGmpFinePresenter_Factory INSTANCE = new GisGmpFinePresenter_Factory();
    }
}
