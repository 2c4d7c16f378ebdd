/*
 * Supplies OpenDebitSmsPresenter instances for injection. Each get call builds a new presenter
 * through the no-argument constructor. The create method hands out one shared factory, held in a
 * nested holder class that the JVM initializes on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter;

import dagger.internal.Factory;

public final class OpenDebitSmsPresenter_Factory implements Factory<OpenDebitSmsPresenter> {
    @Override
    public OpenDebitSmsPresenter get() {
        return newInstance();
    }

    public static OpenDebitSmsPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OpenDebitSmsPresenter newInstance() {
        return new OpenDebitSmsPresenter();
    }

    private static final class InstanceHolder {
        private static final OpenDebitSmsPresenter_Factory INSTANCE = new OpenDebitSmsPresenter_Factory();
    }
}
