/*
 * Supplies DocumentDetailPresenter objects through Dagger's Factory interface: create returns one
 * shared factory, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter;

import dagger.internal.Factory;

public final class DocumentDetailPresenter_Factory implements Factory<DocumentDetailPresenter> {
  @Override
  public DocumentDetailPresenter get() {
    return newInstance();
  }

  public static DocumentDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentDetailPresenter newInstance() {
    return new DocumentDetailPresenter();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DocumentDetailPresenter_Factory INSTANCE = new DocumentDetailPresenter_Factory();
  }
}
