/*
 * Fills QuestionFragment's injected presenter field: each injectMembers call takes one presenter
 * from the provider and assigns it directly to the package-visible field.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.view;

import com.melrinia.rncbbeta.main.authorization.signup.question.main.IQuestionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<IQuestionContract.Presenter> mPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<IQuestionContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<IQuestionContract.Presenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This works because the presenter field has no access modifier and this class shares the
   * fragment's package.
   */
  public static void injectMPresenter(
      QuestionFragment instance, IQuestionContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
