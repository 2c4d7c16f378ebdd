/*
 * Supplies CreateTemplatePresenter instances to Dagger. create returns one shared factory, built
 * lazily through InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.presenter;

import dagger.internal.Factory;

public final class CreateTemplatePresenter_Factory implements Factory<CreateTemplatePresenter> {
  @Override
  public CreateTemplatePresenter get() {
    return newInstance();
  }

  public static CreateTemplatePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateTemplatePresenter newInstance() {
    return new CreateTemplatePresenter();
  }

  private static final class InstanceHolder {
    private static final CreateTemplatePresenter_Factory INSTANCE = new CreateTemplatePresenter_Factory();
  }
}
