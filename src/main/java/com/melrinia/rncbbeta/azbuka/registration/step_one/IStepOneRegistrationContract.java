/*
 * Defines the MVP contract for the first registration step: the presenter loads the session list
 * and handles item clicks, while the view shows sessions alongside the participant's details, can
 * show a logout dialog, and opens step two with the chosen date's sessions and date string.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.Sessions;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import java.util.List;

public interface IStepOneRegistrationContract {

  interface Presenter extends IBaseMvpPresenter<View> {

    void loadSessionList();

    void onItemClick(Object o);
  }

  interface View extends IBaseMvpProgressView {

    void setData(List<Sessions> list, ParticipantDetailData participantDetailData);

    void showLogoutDialog();

    void showStepTwoRegistrationScreen(List<SessionsDate> sessionDateList,
        ParticipantDetailData participant, String date);
  }
}
