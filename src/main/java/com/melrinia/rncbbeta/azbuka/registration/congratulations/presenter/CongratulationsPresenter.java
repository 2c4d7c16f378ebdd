/*
 * Holds one participant record for the congratulations screen and pushes it to the view. The
 * record comes from setArguments on first creation and from StateManager after recreation.
 * setArguments must run before onCreate, because the no-saved-state branch displays whatever the
 * field holds. saveInstanceState and restoreInstanceState share one StateManager key, and
 * destroyObject deletes that entry when the screen ends.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.azbuka.registration.congratulations.ICongratulationsContract;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import javax.inject.Inject;

@ConfigPersistent
public class CongratulationsPresenter extends BasePresenter<ICongratulationsContract.View> implements ICongratulationsContract.Presenter {

    /**
     * Used by save, restore and delete, so all three reach the same StateManager entry.
     */
    private static final String SAVE_PARTICIPANT_DETAIL_DATA = "CongratulationsPresenter.SAVE_PARTICIPANT_DETAIL_DATA";

    private ParticipantDetailData mParticipantDetailData;

    @Inject
    public CongratulationsPresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_PARTICIPANT_DETAIL_DATA);
    }

    @Override
    public void detachView() {
        mParticipantDetailData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle only signals recreation; the participant itself is read from
        // StateManager, not from the bundle.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getMvpView().initView(mParticipantDetailData);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mParticipantDetailData = StateManager.getInstance().getData(SAVE_PARTICIPANT_DETAIL_DATA, ParticipantDetailData.class);
        getMvpView().initView(mParticipantDetailData);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_PARTICIPANT_DETAIL_DATA, mParticipantDetailData);
    }

    @Override
    public void sendParticipant() {
        getMvpView().sendParticipant(mParticipantDetailData);
    }

    @Override
    public void setArguments(Object... agrs) {
        super.setArguments(agrs);
        // Only the first argument is read and cast, so callers must pass the participant first.
        mParticipantDetailData = (ParticipantDetailData) agrs[0];
    }
}
