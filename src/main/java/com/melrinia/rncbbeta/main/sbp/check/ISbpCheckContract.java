/*
 * Declares the receipt view's callback, which receives the transfer content, and a presenter with
 * nothing beyond the base contract.
 */
package com.melrinia.rncbbeta.main.sbp.check;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;

/**
 * Contract for the receipt of an executed SBP transfer.
 */
public interface ISbpCheckContract {
    interface View extends IBaseMvpProgressView {
        /**
         * content may be null; the fragment then leaves the text unchanged.
         */
        void initView(SbpRequestContent content);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
    }
}
