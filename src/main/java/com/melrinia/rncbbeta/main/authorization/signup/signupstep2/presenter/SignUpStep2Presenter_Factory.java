/*
 * Supplies SignUpStep2Presenter instances for dependency injection. create returns one shared
 * factory, held in a nested class so it is built on first use, and get builds a new presenter on
 * every call.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter;

import dagger.internal.Factory;

public final class SignUpStep2Presenter_Factory implements Factory<SignUpStep2Presenter> {
  @Override
  public SignUpStep2Presenter get() {
    return newInstance();
  }

  public static SignUpStep2Presenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpStep2Presenter newInstance() {
    return new SignUpStep2Presenter();
  }

  private static final class InstanceHolder {
    private static final SignUpStep2Presenter_Factory INSTANCE = new SignUpStep2Presenter_Factory();
  }
}
