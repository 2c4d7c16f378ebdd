/*
 * Defines the two sides of the participant detail screen: the presenter takes user actions (load,
 * delete, share as PDF, remove a session, show the QR code, edit) and answers by driving the view,
 * which shows progress, messages, dialogs and the participant.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Participant;

public interface IParticipantDetailContract {

	interface Presenter extends IBaseMvpPresenter<View> {

		void        		deleteParticipant();

		/**
		 * The presenter fills the view with the participant only after this has been called with
		 * true.
		 */
		void        		initOptionMenu(boolean isCreateOptionMenu);

		void        		loadParticipantDetail();

		void 				openAddParticipantScreen();

		void				openQRCodeDialog();

		void        		sessionRemove();

		void 				share();

		void        		updateParticipant(Participant participant);
	}

	interface View extends IBaseMvpProgressView {

		void                closeParticipantDetailScreen();

		void				initView(Participant participant);

		void 				shareToEmail(ShareEventObject shareEventObject);

		void        		showAddParticipantScreen(AddParticipantData participantData);

		void				showLogoutDialog();

		void				showMessage(String message);

		void				showQRCodeDialog(String data);
	}
}
