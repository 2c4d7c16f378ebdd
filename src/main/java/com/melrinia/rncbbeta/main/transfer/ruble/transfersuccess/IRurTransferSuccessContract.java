/*
 * Pairs a progress-capable view, told once whether to show the transfer charge, with a presenter
 * adding nothing to its base.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IRurTransferSuccessContract {
    interface View extends IBaseMvpProgressView {
        /**
         * Called from the presenter's onCreate with its stored flag.
         */
        void initView(boolean showTransferCharge);
        void transferSuccess();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
    }
}
