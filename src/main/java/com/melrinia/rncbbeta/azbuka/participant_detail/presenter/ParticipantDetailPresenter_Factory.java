/*
 * Supplies ParticipantDetailPresenter instances for Dagger: get() and newInstance() each build a
 * new presenter, while create() returns one shared factory held in a lazily loaded nested class.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.presenter;

import dagger.internal.Factory;

public final class ParticipantDetailPresenter_Factory implements Factory<ParticipantDetailPresenter> {
	@Override
	public ParticipantDetailPresenter get() {
		return newInstance();
	}

	public static ParticipantDetailPresenter_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static ParticipantDetailPresenter newInstance() {
		return new ParticipantDetailPresenter();
	}

	private static final class InstanceHolder {
		private static final ParticipantDetailPresenter_Factory INSTANCE
			= new ParticipantDetailPresenter_Factory();
	}
}
