/*
 * Defines the two sides of the ready-references screen. The Presenter loads server time, sets the
 * option menu state and fetches the FAQ page. The View shows the resulting letters, the FAQ menu
 * item and dialog, and a logout dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;

import java.util.ArrayList;
import java.util.List;

public interface IReadyReferencesContract {

    interface View extends IBaseMvpProgressView {

        void initView(List<Letter> letters);

        void showLogoutDialog();

        void showFaqPageMenuItem(boolean show);

        void showFaqPageDialog(ArrayList<FaqSlide> slides);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void initOptionMenu();

        void getServerTime();

        void openFaqPageScreen();
    }
}
