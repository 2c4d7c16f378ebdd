/*
 * Pairs a view that receives a ready-made list of info items through initView with a presenter
 * that adds nothing to the base MVP presenter contract.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfoItem;

import java.util.List;

public interface IMoneySendInfoContract {

    interface View extends IBaseMvpView {
        void initView(List<MoneySendNewInfoItem> moneySendNewInfoItems);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
    }

}
