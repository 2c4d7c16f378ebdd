/*
 * A Dagger members injector for MyProductBlockView: each injectMembers call takes a presenter from
 * the provider and writes it straight into the view's package-visible presenter field, which
 * getPresenter later attaches and configures.
 */
package com.melrinia.rncbbeta.main.maincreen.block.myproduct.view;

import com.melrinia.rncbbeta.main.maincreen.block.myproduct.IMyProductBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProductBlockView_MembersInjector implements MembersInjector<MyProductBlockView> {
  private final Provider<IMyProductBlockContract.Presenter> mPresenterProvider;

  public MyProductBlockView_MembersInjector(Provider<IMyProductBlockContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyProductBlockView> create(
      Provider<IMyProductBlockContract.Presenter> mPresenterProvider) {
    return new MyProductBlockView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyProductBlockView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyProductBlockView instance, IMyProductBlockContract.Presenter mPresenter) {
    // This is a direct field write, so the field must stay non-private and in this package.
    instance.presenter = mPresenter;
  }
}
