/*
 * Supplies SelectQuestionPresenter instances for dependency injection. get builds a fresh
 * presenter on every call, while create returns one shared factory.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter;

import dagger.internal.Factory;

public final class SelectQuestionPresenter_Factory implements Factory<SelectQuestionPresenter> {
  @Override
  public SelectQuestionPresenter get() {
    return newInstance();
  }

  public static SelectQuestionPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectQuestionPresenter newInstance() {
    return new SelectQuestionPresenter();
  }

  /**
   * The holder class delays building the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final SelectQuestionPresenter_Factory INSTANCE = new SelectQuestionPresenter_Factory();
  }
}
