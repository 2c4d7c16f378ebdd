/*
 * Defines the congratulations screen's view and presenter: the presenter gives the participant
 * data to initView for display, and later to the view's sendParticipant to deliver it.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

public interface ICongratulationsContract {
    interface View extends IBaseMvpProgressView {

        void initView(ParticipantDetailData pParticipantDetailData);

        void sendParticipant(ParticipantDetailData pParticipantDetailData);
    }

    interface Presenter extends IBaseMvpPresenter<ICongratulationsContract.View> {

        /**
         * Takes no argument because the presenter supplies the participant it already holds.
         */
        void sendParticipant();
    }

}
