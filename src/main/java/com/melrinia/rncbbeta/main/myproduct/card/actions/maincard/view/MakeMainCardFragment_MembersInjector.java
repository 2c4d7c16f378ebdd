/*
 * Puts a presenter into a MakeMainCardFragment. `injectMembers` asks the held provider for a
 * presenter on each call and passes it to `injectMPresenter`, which writes the fragment's
 * package-visible `presenter` field directly. The fragment must therefore be injected before
 * anything reads that field.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.IMakeMainCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeMainCardFragment_MembersInjector implements MembersInjector<MakeMainCardFragment> {
  private final Provider<IMakeMainCardContract.Presenter> mPresenterProvider;

  public MakeMainCardFragment_MembersInjector(Provider<IMakeMainCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MakeMainCardFragment> create(
      Provider<IMakeMainCardContract.Presenter> mPresenterProvider) {
    return new MakeMainCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MakeMainCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MakeMainCardFragment instance,
      IMakeMainCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
