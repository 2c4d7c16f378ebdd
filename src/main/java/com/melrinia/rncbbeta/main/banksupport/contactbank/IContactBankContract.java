/*
 * Pairs the contact-bank view, which adds only initView, with a presenter that declares nothing
 * beyond the base contract.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IContactBankContract {
    interface View extends IBaseMvpProgressView {
        void initView();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
