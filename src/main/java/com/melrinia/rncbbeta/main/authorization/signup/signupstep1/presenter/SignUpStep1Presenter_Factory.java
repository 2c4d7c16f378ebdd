/*
 * Supplies SignUpStep1Presenter for dependency injection. create returns one shared factory kept
 * in a lazily initialised holder class, while get and newInstance build a new presenter on every
 * call.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter;

import dagger.internal.Factory;

public final class SignUpStep1Presenter_Factory
        implements Factory<SignUpStep1Presenter> {
    @Override
    public SignUpStep1Presenter get() {
        return newInstance();
    }

    public static SignUpStep1Presenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SignUpStep1Presenter newInstance() {
        return new SignUpStep1Presenter();
    }

    private static final class InstanceHolder {
        static final SignUpStep1Presenter_Factory INSTANCE = new SignUpStep1Presenter_Factory();
    }
}
