/*
 * Dagger factory for SbpOtpPresenter; get builds a new presenter with the no-argument constructor
 * on every call.
 */
package com.melrinia.rncbbeta.main.sbp.otp.presenter;

import dagger.internal.Factory;

public final class SbpOtpPresenter_Factory implements Factory<SbpOtpPresenter> {

    @Override
    public SbpOtpPresenter get(){
        return newInstance();
    }

    public static SbpOtpPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SbpOtpPresenter newInstance() {
        return new SbpOtpPresenter();
    }

    /**
     * Holds the single factory instance, created on first use of create.
     */
    private static final class InstanceHolder {
        private static final SbpOtpPresenter_Factory INSTANCE = new SbpOtpPresenter_Factory();
    }
}
