/*
 * Supplies UserDocumentsPresenter instances to the injector: create returns one shared factory,
 * while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.presenter;

import dagger.internal.Factory;

public final class UserDocumentsPresenter_Factory implements Factory<UserDocumentsPresenter> {
  @Override
  public UserDocumentsPresenter get() {
    return newInstance();
  }

  public static UserDocumentsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDocumentsPresenter newInstance() {
    return new UserDocumentsPresenter();
  }

  /**
   * Holds the shared factory so it is created on the first call to create.
   */
  private static final class InstanceHolder {
    private static final UserDocumentsPresenter_Factory INSTANCE = new UserDocumentsPresenter_Factory();
  }
}
