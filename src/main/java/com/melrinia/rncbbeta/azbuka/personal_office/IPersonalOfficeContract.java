/*
 * Defines the calls between the personal office screen and its presenter. The presenter acts on
 * participants by list position, and the view gets list changes paired with a count, plus
 * navigation, message, status and logout-dialog calls. The shown code fixes only these signatures,
 * not what any implementation does with them.
 */
package com.melrinia.rncbbeta.azbuka.personal_office;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import java.util.ArrayList;

public interface IPersonalOfficeContract {

    interface View extends IBaseMvpProgressView {

        void setData(int count, ArrayList<Participant> list);

        void addItem(Participant item, int count);

        void updateItem(int position, Participant item);

        void deleteItem(int position, int count);

        void showParticipantDetailScreen(ParticipantDetailData data);

        void showAddParticipantScreen(AddParticipantData data);

        void showAddSessionScreen(ParticipantDetailData data);

        void showMessage(String msg);

        void updateView(int status);

        void showLogoutDialog();
    }

    /**
     * The generic parameter ties any presenter implementation to this contract's View type rather
     * than to a general view.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void loadParticipant();

        void openParticipantDetailScreen(int position);

        void openEditParticipantScreen(int position);

        void openAddSessionScreen(int position);

        void addParticipant(Participant participantItem, boolean _flag);

        void editParticipant(int position, Participant participantItem);

        void deleteParticipant(int position);

        void sessionRemove(int position);

        void getRegStatus();

    }


}
