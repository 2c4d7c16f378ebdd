/*
 * Dagger factory for NewCreditGraphPresenter: create() returns a single factory that a nested
 * holder creates on first use, while get() and newInstance() build a new presenter through its
 * no-argument constructor on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class NewCreditGraphPresenter_Factory implements Factory<NewCreditGraphPresenter> {
  @Override 
  public NewCreditGraphPresenter get() {
    return newInstance();
  }

  public static NewCreditGraphPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewCreditGraphPresenter newInstance() {
    return new NewCreditGraphPresenter();
  }

  private static final class InstanceHolder {
    private static final NewCreditGraphPresenter_Factory INSTANCE = new NewCreditGraphPresenter_Factory();
  }
}
