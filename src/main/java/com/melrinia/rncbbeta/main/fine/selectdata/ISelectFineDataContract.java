/*
 * Defines the two sides of the fine-data picker. The presenter receives a tapped list position.
 * The view shows the option list and returns the picked option as its result.
 */
package com.melrinia.rncbbeta.main.fine.selectdata;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;

import java.util.ArrayList;

public interface ISelectFineDataContract {

    interface View extends IBaseMvpProgressView {

        void initData(ArrayList<BaseChargeObject> selectFineDataList);

        void setResult(BaseChargeObject baseChargeObject);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void fineDataSelectItem(int position);
    }
}
