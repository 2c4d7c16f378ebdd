/*
 * Defines the MVP pair for adding a participant. The presenter takes Boolean validity streams and
 * the form values. The view shows progress and messages, receives the resulting
 * AddParticipantData, and sets whether the button is enabled.
 */
package com.melrinia.rncbbeta.azbuka.participant_add;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;

import io.reactivex.Observable;

public interface IAddParticipantContract {

    interface View extends IBaseMvpProgressView {

        void setResult(AddParticipantData participantData);

        void showMessage(String msg);

        void initView(AddParticipantData event);

        void updateEnableButton(Boolean enable);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Accepts any number of Boolean streams as varargs; a call with none passes an empty
         * array.
         */
        void setValidationFields(Observable<Boolean>... observables);

        void addParticipant(String name, int dealId, String commentary, String numbers, int seatsCount);

    }
}
