/*
 * Fills the fragment's presenter field from a Provider during injection. injectMembers asks the
 * provider for one presenter on each call and passes it to injectMPresenter, which writes the
 * field directly.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view;

import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.ISelectQuestionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectQuestionFragment_MembersInjector implements MembersInjector<SelectQuestionFragment> {
  /**
   * Kept for the injector's lifetime. Whether each get returns a new presenter depends on the
   * provider.
   */
  private final Provider<ISelectQuestionContract.Presenter> mPresenterProvider;

  public SelectQuestionFragment_MembersInjector(
      Provider<ISelectQuestionContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectQuestionFragment> create(
      Provider<ISelectQuestionContract.Presenter> mPresenterProvider) {
    return new SelectQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectQuestionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectQuestionFragment instance,
      ISelectQuestionContract.Presenter mPresenter) {
    // The field is package-visible, which lets this class in the same package assign it.
    instance.presenter = mPresenter;
  }
}
