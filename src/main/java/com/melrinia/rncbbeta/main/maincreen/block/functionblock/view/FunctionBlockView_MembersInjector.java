/*
 * Dagger members injector for FunctionBlockView. It keeps a provider of the contract presenter,
 * and on injectMembers it writes the provided presenter straight into the view's mPresenter field.
 * Setting the field this way bypasses getPresenter, so the view is attached on the next
 * getPresenter call, as in onViewComponentReady.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock.view;

import com.melrinia.rncbbeta.main.maincreen.block.functionblock.IFunctionBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionBlockView_MembersInjector implements MembersInjector<FunctionBlockView> {
  private final Provider<IFunctionBlockContract.Presenter> mPresenterProvider;

  public FunctionBlockView_MembersInjector(
      Provider<IFunctionBlockContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FunctionBlockView> create(
      Provider<IFunctionBlockContract.Presenter> mPresenterProvider) {
    return new FunctionBlockView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FunctionBlockView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FunctionBlockView instance,
      IFunctionBlockContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
