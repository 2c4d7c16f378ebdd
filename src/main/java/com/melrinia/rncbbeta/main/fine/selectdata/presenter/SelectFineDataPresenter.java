/*
 * Loads the fine document-type options from the app data manager and pushes them to the attached
 * view. It then maps a tapped position back to its option and hands that option to the view as the
 * result. A fresh start and a restore both reload the list from the data manager rather than from
 * the bundle. As a result, mSelectFineDataList matches what the view was last given.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.fine.selectdata.ISelectFineDataContract;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class SelectFineDataPresenter extends BasePresenter<ISelectFineDataContract.View> implements ISelectFineDataContract.Presenter {

    private ArrayList<BaseChargeObject> mSelectFineDataList;

    @Inject
    public SelectFineDataPresenter() {
        mSelectFineDataList = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle's contents are never read; both branches fetch the same list and only the
        // method called differs.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle saveInstanceState) {
        mSelectFineDataList = getDataManager().getAppDataManager().getFineDocumentType();
        getMvpView().initData(mSelectFineDataList);
    }

    private void initView() {
        mSelectFineDataList = getDataManager().getAppDataManager().getFineDocumentType();
        getMvpView().initData(mSelectFineDataList);
    }

    @Override
    public void fineDataSelectItem(int position) {
        // position must fall within the list loaded in onCreate. A null entry is skipped, so the
        // view receives no result.
        BaseChargeObject type = mSelectFineDataList.get(position);
        if (type != null) {
            getMvpView().setResult(type);
        }
    }
}
