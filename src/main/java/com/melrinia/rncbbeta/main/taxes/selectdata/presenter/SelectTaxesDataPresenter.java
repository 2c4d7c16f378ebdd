/*
 * Supplies the view with the taxes document types from the app data manager and maps a tapped
 * position back to the chosen charge object. onCreate loads the list on both fresh and restored
 * starts and keeps it in a field. taxesDataSelectItem indexes that same field, so positions line
 * up only while the adapter shows this list.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.taxes.selectdata.ISelectTaxesDataContract;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class SelectTaxesDataPresenter extends BasePresenter<ISelectTaxesDataContract.View> implements ISelectTaxesDataContract.Presenter {

    private ArrayList<BaseChargeObject> mSelectTaxesDataList;

    @Inject
    public SelectTaxesDataPresenter(){
        super();
        mSelectTaxesDataList = new ArrayList<>();
    }

    private void initView(){
        mSelectTaxesDataList = getDataManager().getAppDataManager().getTaxesDocumentType();
        getMvpView().initData(mSelectTaxesDataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            restoreInstanceState(savedInstanceState);
        }else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSelectTaxesDataList = getDataManager().getAppDataManager().getTaxesDocumentType();
        getMvpView().initData(mSelectTaxesDataList);
    }

    @Override
    public void taxesDataSelectItem(int position) {
        // The position comes from the adapter bound to this same list, and a null entry sends no
        // result.
        BaseChargeObject chargeType = mSelectTaxesDataList.get(position);
        if (chargeType != null){
            getMvpView().setResult(chargeType);
        }
    }
}
