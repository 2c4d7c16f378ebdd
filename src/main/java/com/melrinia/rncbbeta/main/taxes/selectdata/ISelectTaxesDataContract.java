/*
 * Contract for the tax document-type picker: the presenter loads charge objects into the view, the
 * view reports a tapped position back, and the presenter returns the chosen object through
 * setResult.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;

import java.util.ArrayList;

public interface ISelectTaxesDataContract {

    interface View extends IBaseMvpProgressView {

        void initData(ArrayList<BaseChargeObject> chargeTypes);

        void setResult(BaseChargeObject object);
    }

    interface Presenter extends IBaseMvpPresenter<ISelectTaxesDataContract.View> {

        void taxesDataSelectItem(int position);
    }
}
