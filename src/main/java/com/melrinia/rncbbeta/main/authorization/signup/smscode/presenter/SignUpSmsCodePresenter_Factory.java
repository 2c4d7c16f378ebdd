/*
 * Lets Dagger build SignUpSmsCodePresenter through its no-argument constructor. One shared factory
 * instance hands out a new presenter on every get call.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter;

import dagger.internal.Factory;

public final class SignUpSmsCodePresenter_Factory implements Factory<SignUpSmsCodePresenter> {
  @Override
  public SignUpSmsCodePresenter get() {
    return newInstance();
  }

  public static SignUpSmsCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpSmsCodePresenter newInstance() {
    return new SignUpSmsCodePresenter();
  }

  /**
   * The holder class creates the single factory instance only when create is first called.
   */
  private static final class InstanceHolder {
    private static final SignUpSmsCodePresenter_Factory INSTANCE = new SignUpSmsCodePresenter_Factory();
  }
}
