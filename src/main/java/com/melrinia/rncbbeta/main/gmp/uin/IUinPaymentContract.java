/*
 * Pairs the UIN payment screen with its presenter: the view passes a typed UIN to checkUin and
 * asks for the FAQ item or page, and the presenter answers through View callbacks with a charge,
 * an empty-result notice, an error, FAQ visibility or slides.
 */
package com.melrinia.rncbbeta.main.gmp.uin;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;

import java.util.ArrayList;

public interface IUinPaymentContract {
    interface Presenter extends IBaseMvpPresenter<View> {
        void checkUin(String uin);
        void initOptionMenu();
        void openFaqPageScreen();
    }

    interface View extends IBaseMvpProgressView {
        void showChargeDetailScreen(StateCharge stateCharge);
        void showChargeEmptyDialog();
        void showError(String error);
        void showFaqPageMenuItem(boolean show);
        void showFaqPageDialog(ArrayList<FaqSlide> slides);
    }
}
