/*
 * Defines the contract between the extract detail screen and its presenter. The presenter's
 * initData builds the detail rows, and the view, which can show progress, receives those rows
 * through initExtractData together with the extract and its type.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;

import java.util.ArrayList;

public interface IExtractDetailContract {
    interface View extends IBaseMvpProgressView {
        void initExtractData(ExtractType extractType, Extract extract, ArrayList<OperationDetailData> data);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initData();
    }
}
