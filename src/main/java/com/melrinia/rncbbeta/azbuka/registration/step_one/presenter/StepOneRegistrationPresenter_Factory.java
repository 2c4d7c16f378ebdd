/*
 * Supplies presenters to Dagger. create returns one shared factory held by a holder class, while
 * get and newInstance build a new presenter on every call through its no-argument constructor.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.presenter;

import dagger.internal.Factory;

public final class StepOneRegistrationPresenter_Factory implements Factory<StepOneRegistrationPresenter> {
  @Override
  public StepOneRegistrationPresenter get() {
    return newInstance();
  }

  public static StepOneRegistrationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepOneRegistrationPresenter newInstance() {
    return new StepOneRegistrationPresenter();
  }

  /**
   * The holder class initialises INSTANCE only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final StepOneRegistrationPresenter_Factory INSTANCE = new StepOneRegistrationPresenter_Factory();
  }
}
