/*
 * Defines the two sides of the SBP phone-entry screen. The presenter checks and submits a phone
 * number or sets the default bank. It drives the view back through the progress, error,
 * button-state, dialog and screen-navigation callbacks.
 */
package com.melrinia.rncbbeta.main.sbp.phone;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;

public interface ISbpPhoneContract {

    interface View extends IBaseMvpProgressView {

        void showSbpMainScreen(SbpRequestContent content, BaseProduct sourceProduct);

        void showSbpError(String text);

        void enableButton(boolean enabled);

        void showConfirmDefaultBankScreen();

        void showDefaultBankDialog(Boolean lastFlag);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void checkPhoneNumber(String text);

        void onNextClick(String phone);

        void setDefaultBank();
    }
}
