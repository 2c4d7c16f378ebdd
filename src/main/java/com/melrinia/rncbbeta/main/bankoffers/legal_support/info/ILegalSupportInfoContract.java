/*
 * Pairs a progress-capable view, which must fill itself in when initView is called, with a
 * presenter typed to that view.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ILegalSupportInfoContract {

    interface View extends IBaseMvpProgressView{
        void initView();
    }

    interface Presenter extends IBaseMvpPresenter<View>{
    }

}
