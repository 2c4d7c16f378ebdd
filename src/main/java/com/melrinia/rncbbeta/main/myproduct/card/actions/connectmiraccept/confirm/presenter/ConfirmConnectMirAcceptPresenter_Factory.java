/*
 * Supplies ConfirmConnectMirAcceptPresenter instances to Dagger. One shared factory object sits in
 * a lazily loaded holder class, and each get call builds a new presenter through the empty
 * constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter;

import dagger.internal.Factory;

public final class ConfirmConnectMirAcceptPresenter_Factory
        implements Factory<ConfirmConnectMirAcceptPresenter> {
    @Override
    public ConfirmConnectMirAcceptPresenter get() {
        return newInstance();
    }

    public static ConfirmConnectMirAcceptPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConfirmConnectMirAcceptPresenter newInstance() {
        return new ConfirmConnectMirAcceptPresenter();
    }

    private static final class InstanceHolder {
        private static final ConfirmConnectMirAcceptPresenter_Factory INSTANCE = new ConfirmConnectMirAcceptPresenter_Factory();
    }
}
