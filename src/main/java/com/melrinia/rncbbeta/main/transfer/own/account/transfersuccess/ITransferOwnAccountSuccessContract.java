package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Контракт между View и Presenter для экрана TransferOwnAccountSuccess.
 */
public interface ITransferOwnAccountSuccessContract {

    /**
     * Обязанности View экрана.
     */
    interface View extends IBaseMvpProgressView {
        /**
         * Called by the fragment to close the host activity with result 10040, both from the done
         * button and after template creation reports 10185.
         */
        void transferSuccess();
    }

    /**
     * Обязанности Presenter'а экрана.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
