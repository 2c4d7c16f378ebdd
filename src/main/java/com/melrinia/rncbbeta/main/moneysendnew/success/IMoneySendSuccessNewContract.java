/*
 * Declares the screen's MVP contract: the presenter tells the view whether to show the save-card
 * row, to finish with success, or to open the save-card screen, and it handles onSaveCard.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;

public interface IMoneySendSuccessNewContract {
    interface View extends IBaseMvpProgressView {
        void initView(boolean isShowSaveCard);

        void moneySendSuccess();

        void showSaveCardScreen(SaveCardObject saveCardObject);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onSaveCard();
    }
}
