package com.melrinia.rncbbeta.main.atm.atmdetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;

/**
 * MVP contract for the ATM detail sheet; the presenter keeps the ATM, the view lists its details.
 */
public interface IAtmDetailContract {

    interface View extends IBaseMvpView {
        void initView(Atm atm);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
