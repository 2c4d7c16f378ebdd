/*
 * Declares the change-PIN screen contract: the presenter starts the PIN change, sets up the FAQ
 * menu item and loads FAQ slides, while the progress-capable view shows the web page for the
 * returned temp id, the FAQ dialog or the logout dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;

import java.util.ArrayList;

public interface IChangePinContract {

    interface Presenter extends IBaseMvpPresenter<View>{
        void changePin();
        void initOptionMenu();
        void openFaqPageScreen();
    }

    interface View extends IBaseMvpProgressView{
        void initView(ChangePinCheck changePinCheck);
        void showWebView(String saTempId);
        void showFaqPageMenuItem(boolean isShow);
        void showFaqPageDialog(ArrayList<FaqSlide> slides);
        void showLogoutDialog();
    }

}
