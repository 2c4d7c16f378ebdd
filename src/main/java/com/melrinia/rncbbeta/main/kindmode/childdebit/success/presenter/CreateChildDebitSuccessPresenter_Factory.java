/*
 * Supplies presenters: get() builds a new presenter on every call, while create() returns one
 * shared factory.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter;

import dagger.internal.Factory;

public final class CreateChildDebitSuccessPresenter_Factory implements Factory<CreateChildDebitSuccessPresenter> {
  @Override
  public CreateChildDebitSuccessPresenter get() {
    return newInstance();
  }

  public static CreateChildDebitSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateChildDebitSuccessPresenter newInstance() {
    return new CreateChildDebitSuccessPresenter();
  }

  /**
   * The holder class loads only on first access, so the shared factory is built once without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CreateChildDebitSuccessPresenter_Factory INSTANCE = new CreateChildDebitSuccessPresenter_Factory();
  }
}
