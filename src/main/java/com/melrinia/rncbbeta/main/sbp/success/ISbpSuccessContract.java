/*
 * Declares the contract for the SBP success screen. The presenter opens the receipt and saves the
 * transfer as a template. The view shows the receipt screen and errors, drives the progress dialog
 * and closes itself.
 */
package com.melrinia.rncbbeta.main.sbp.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;

public interface ISbpSuccessContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void openCheckScreen();
        void onCreateTemplate(String templateName);
    }

    interface View extends IBaseMvpProgressView {
        void showCheckScreen(SbpRequestContent sbpRequestContent);
        void showSbpError(String error);
        void closeSuccessScreen();
    }
}
