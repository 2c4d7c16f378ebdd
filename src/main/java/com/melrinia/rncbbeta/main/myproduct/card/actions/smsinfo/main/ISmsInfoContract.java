/*
 * MVP contract for the card SMS-info screen. The view shows the card, toggles the FAQ menu item,
 * shows FAQ slides, opens the confirmation screen with a document type and response, and can go
 * back. The presenter starts activation, sets up the menu and loads the FAQ, using the progress
 * methods inherited by View.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;

import java.util.ArrayList;

public interface ISmsInfoContract {

    interface View extends IBaseMvpProgressView {

        void initView(Card card);

        void showFaqPageMenuItem(boolean enable);

        void showFaqPageDialog(ArrayList<FaqSlide> faqSlides);

        void showConfirmScreen(String docType, SmsInfoResponse response);

        void doBack();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void smsInfoActivation();

        void initOptionMenu();

        void openFaqPageScreen();
    }
}
