/*
 * Dagger factory that builds a new AddParticipantPresenter on each get call through its
 * no-argument constructor, while create hands out a single shared factory held lazily in a nested
 * holder class.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.presenter;

import dagger.internal.Factory;

public final class AddParticipantPresenter_Factory implements Factory<AddParticipantPresenter> {
  @Override
  public AddParticipantPresenter get() {
    return newInstance();
  }

  public static AddParticipantPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddParticipantPresenter newInstance() {
    return new AddParticipantPresenter();
  }

  private static final class InstanceHolder {
    private static final AddParticipantPresenter_Factory INSTANCE =
        new AddParticipantPresenter_Factory();
  }
}
