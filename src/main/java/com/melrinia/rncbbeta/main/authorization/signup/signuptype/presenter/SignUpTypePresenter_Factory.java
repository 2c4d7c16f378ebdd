/*
 * Dagger factory for the presenter. One shared factory instance is created lazily through the
 * holder class, and it builds a new presenter on every get call because the constructor takes no
 * dependencies.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter;

import dagger.internal.Factory;

public final class SignUpTypePresenter_Factory implements Factory<SignUpTypePresenter> {
    @Override
    public SignUpTypePresenter get() {
        return newInstance();
    }

    public static SignUpTypePresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SignUpTypePresenter newInstance() {
        return new SignUpTypePresenter();
    }

    private static final class InstanceHolder {
        private static final SignUpTypePresenter_Factory INSTANCE = new SignUpTypePresenter_Factory();
    }
}
