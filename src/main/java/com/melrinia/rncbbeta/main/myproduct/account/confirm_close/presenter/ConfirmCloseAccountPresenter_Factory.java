/*
 * Supplies ConfirmCloseAccountPresenter instances for Dagger: create() returns one shared factory
 * held in a lazily loaded holder class, while get() and newInstance() each build a new presenter
 * through its no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter;

import dagger.internal.Factory;

public final class ConfirmCloseAccountPresenter_Factory
        implements Factory<ConfirmCloseAccountPresenter> {

    @Override
    public ConfirmCloseAccountPresenter get() {
        return newInstance();
    }

    public static ConfirmCloseAccountPresenter_Factory create() {

        return InstanceHolder.INSTANCE;
    }

    public static ConfirmCloseAccountPresenter newInstance() {
        return new ConfirmCloseAccountPresenter();
    }

    private static final class InstanceHolder {
        private static final ConfirmCloseAccountPresenter_Factory INSTANCE =
                new ConfirmCloseAccountPresenter_Factory();
    }
}
