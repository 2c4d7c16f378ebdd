/*
 * Supplies PersonalOfficePresenter instances for dagger: get and newInstance each construct a new
 * presenter, while create returns one shared factory.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.presenter;

import dagger.internal.Factory;

public final class PersonalOfficePresenter_Factory implements Factory<PersonalOfficePresenter> {
  @Override
  public PersonalOfficePresenter get() {
    return newInstance();
  }

  public static PersonalOfficePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalOfficePresenter newInstance() {
    return new PersonalOfficePresenter();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PersonalOfficePresenter_Factory INSTANCE = new PersonalOfficePresenter_Factory();
  }
}
