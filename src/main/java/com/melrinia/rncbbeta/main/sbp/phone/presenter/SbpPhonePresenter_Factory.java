/*
 * Supplies SbpPhonePresenter through the Dagger Factory interface. A single shared factory is
 * created lazily by the holder class, and each get or newInstance call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.sbp.phone.presenter;

import dagger.internal.Factory;

public final class SbpPhonePresenter_Factory implements Factory<SbpPhonePresenter> {

    private static final class InstanceHolder {
        private static final SbpPhonePresenter_Factory INSTANCE = new SbpPhonePresenter_Factory();
    }

    public static SbpPhonePresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SbpPhonePresenter newInstance() {
        return new SbpPhonePresenter();
    }

    @Override
    public SbpPhonePresenter get() {
        return newInstance();
    }
}
