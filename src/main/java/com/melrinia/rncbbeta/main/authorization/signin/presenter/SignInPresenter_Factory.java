/*
 * Dagger factory that builds a new SignInPresenter on every get call, with no dependencies to
 * supply; create returns one shared factory held by a lazily loaded holder class.
 */
package com.melrinia.rncbbeta.main.authorization.signin.presenter;

import dagger.internal.Factory;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
    private static final class InstanceHolder {
        private static final SignInPresenter_Factory INSTANCE = new SignInPresenter_Factory();
    }

    public static SignInPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SignInPresenter newInstance() {
        return new SignInPresenter();
    }

    @Override
    public SignInPresenter get() {
        return newInstance();
    }
}
