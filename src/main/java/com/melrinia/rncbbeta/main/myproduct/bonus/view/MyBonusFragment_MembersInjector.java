/*
 * Sets the fragment's presenter field from a provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and assigns it through injectMPresenter, which
 * writes the package-visible field directly.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.view;

import com.melrinia.rncbbeta.main.myproduct.bonus.IMyBonusContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBonusFragment_MembersInjector
    implements MembersInjector<MyBonusFragment> {
  private final Provider<IMyBonusContract.Presenter> mPresenterProvider;

  public MyBonusFragment_MembersInjector(
      Provider<IMyBonusContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBonusFragment> create(
      Provider<IMyBonusContract.Presenter> mPresenterProvider) {
    return new MyBonusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBonusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyBonusFragment instance,
      IMyBonusContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
