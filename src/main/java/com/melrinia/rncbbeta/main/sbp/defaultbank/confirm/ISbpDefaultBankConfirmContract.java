package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Contract for the screen where the SMS code that sets the default SBP bank is entered.
 */
public interface ISbpDefaultBankConfirmContract {
    interface View extends IBaseMvpProgressView {
        void showSuccessScreen();

        void showSbpError(String message);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onConfirmClick(String code);

        void onResendClick();
    }
}
