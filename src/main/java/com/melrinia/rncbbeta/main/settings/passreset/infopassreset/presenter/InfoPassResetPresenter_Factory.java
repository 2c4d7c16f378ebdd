/*
 * Supplies InfoPassResetPresenter instances to Dagger: get and newInstance each build a fresh
 * presenter with the no-argument constructor, while create returns one shared factory.
 */
package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter;

import dagger.internal.Factory;

public final class InfoPassResetPresenter_Factory
        implements Factory<InfoPassResetPresenter> {
    @Override
    public InfoPassResetPresenter get() {
        return newInstance();
    }

    public static InfoPassResetPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InfoPassResetPresenter newInstance() {
        return new InfoPassResetPresenter();
    }

    /**
     * The holder class creates the single factory on the first call to create, relying on
     * thread-safe JVM class initialization.
     */
    private static final class InstanceHolder {
        private static final InfoPassResetPresenter_Factory INSTANCE = new InfoPassResetPresenter_Factory();
    }
}
