/*
 * Declares both halves of the MVP pairing for this screen. The view shows the card, the
 * confirmation screen, FAQ slides, the FAQ menu item and a confirm dialog. The presenter creates
 * the document, requests the SMS code, loads FAQ content and decides whether to ask for
 * confirmation first.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;

import java.util.ArrayList;

public interface IConnectMirAcceptContract {
  interface View extends IBaseMvpProgressView {

    void showConfirmScreen(String docType, OperationDetailResponse operationDetailResponse);
    void initCard(Card card);
    void showFaqPageDialog(ArrayList<FaqSlide> faqPageSlideArrayList);
    void showFaqPageMenuItem(boolean isVisible);
    void showConfirmDialog();
  }

  interface Presenter extends IBaseMvpPresenter<View> {

    void docCreate();
    void getSms();
    void openFaqPageScreen();
    void initOptionMenu();
    void makeMirAccept();
  }
}
