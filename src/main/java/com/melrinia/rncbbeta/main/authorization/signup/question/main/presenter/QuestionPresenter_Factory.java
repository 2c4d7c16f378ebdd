/*
 * Supplies QuestionPresenter instances to Dagger: one shared factory object, created lazily by the
 * holder class, builds a new presenter on every get call.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter;

import dagger.internal.Factory;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  @Override
  public QuestionPresenter get() {
    return newInstance();
  }

  public static QuestionPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionPresenter newInstance() {
    return new QuestionPresenter();
  }

  private static final class InstanceHolder {
    private static final QuestionPresenter_Factory INSTANCE = new QuestionPresenter_Factory();
  }
}
