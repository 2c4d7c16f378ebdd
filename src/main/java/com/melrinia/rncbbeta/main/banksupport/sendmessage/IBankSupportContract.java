/*
 * Contract for the send-message screen. The presenter sends a subject and a message and watches
 * two validity streams, and the view toggles its send button and reports success.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface IBankSupportContract {
    interface View extends IBaseMvpProgressView {
        void initView();
        void sendMessageSuccess();
        void updateEnablingButton(boolean enable);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void sendMessage(String subj, String message);
        void setValidationFields(Observable<Boolean>... fields);
    }
}
