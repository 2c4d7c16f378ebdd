package com.melrinia.rncbbeta.main.sbp.defaultbank.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Contract for the default-bank screen: shows the current state and asks for an SMS code to set
 * this bank as the default one for SBP.
 */
public interface ISbpDefaultBankContract {
    interface View extends IBaseMvpProgressView {
        void initView(Boolean isDefaultBank);

        void closeScreen();

        void showConfirmScreen();

        void showSbpError(String message);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onButtonClick();
    }
}
