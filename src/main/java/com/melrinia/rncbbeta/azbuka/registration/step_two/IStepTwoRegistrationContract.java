/*
 * Defines how the second registration step's screen and its presenter talk: the presenter passes
 * the session dates and the participant to the view, then reports a booking, a logout prompt or a
 * progress-dialog outcome back to it.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import java.util.List;

public interface IStepTwoRegistrationContract
{
    interface View extends IBaseMvpProgressView
    {
        void                setData                 (List<SessionsDate> pSessionsDates, ParticipantDetailData pParticipantDetailData);

        void                showCongratulationsScreen(ParticipantDetailData pParticipantDetailData);

        void                showLogoutDialog        ();
    }

    interface Presenter extends IBaseMvpPresenter<View>
    {
        /**
         * Books the current participant into the session with this id; the outcome comes back
         * through the View callbacks.
         */
        void                addRecord(long pSessionsId);
    }
}
