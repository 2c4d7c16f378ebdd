/*
 * Gives Dagger a new StepTwoRegistrationPresenter on every get call through the no-argument
 * constructor. create returns one shared factory, which is built when the nested holder class is
 * first loaded.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.presenter;

import dagger.internal.Factory;

public final class StepTwoRegistrationPresenter_Factory implements Factory<StepTwoRegistrationPresenter> {
  @Override
  public StepTwoRegistrationPresenter get() {
    return newInstance();
  }

  public static StepTwoRegistrationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepTwoRegistrationPresenter newInstance() {
    return new StepTwoRegistrationPresenter();
  }

  private static final class InstanceHolder {
    private static final StepTwoRegistrationPresenter_Factory INSTANCE = new StepTwoRegistrationPresenter_Factory();
  }
}
