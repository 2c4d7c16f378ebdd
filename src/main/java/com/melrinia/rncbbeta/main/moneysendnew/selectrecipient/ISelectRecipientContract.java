/*
 * Defines the view and presenter pair for choosing a saved-card recipient. The presenter takes
 * list requests, row taps and delete taps by list index. The view receives the bank list with the
 * saved cards, delete and logout dialogs, removals by index and the chosen card.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;

import java.util.ArrayList;
import java.util.List;

public interface ISelectRecipientContract {

  interface View extends IBaseMvpProgressView {


    void setResult(SavedCard savedCard, boolean isComeFromMainActivityTab);

    void initData(ArrayList<MoneySendNewBanks> moneySendNewBanksList,
                  List<SavedCard> items);

    void showRecipientDeleteDialog();

    void showLogoutDialog();

    void deleteTemplate(int index);
  }

  interface Presenter extends IBaseMvpPresenter<View> {
    void makeRecipientListRequest();

    void recipientDeleteClicked(int index);
    void recipientItemClicked(int index);
    void deleteRecipientRequest();
  }
}
