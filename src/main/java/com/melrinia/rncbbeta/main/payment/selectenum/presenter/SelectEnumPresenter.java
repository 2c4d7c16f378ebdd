/*
 * Presenter that loads the list cached in the data manager, hands it to the attached view and
 * returns the item at a tapped position. onCreate reads the cache whether or not there is saved
 * state, so the list is never kept in the Bundle. destroyObject clears that cache, and detachView
 * drops the local reference.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.selectenum.ISelectEnumContract;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class SelectEnumPresenter extends BasePresenter<ISelectEnumContract.View> implements ISelectEnumContract.Presenter {

    private ArrayList<EnumItems> mEnumList;

    @Inject
    public SelectEnumPresenter() {
        mEnumList = new ArrayList<>();
    }

    @Override
    public void destroyObject() {
        getDataManager().getDataSourceManager().clearEnumList();
    }

    /**
     * Метод берет список из DataManager Кэша и передает его во фрагмент на отображение
     */
    private void initView() {
        mEnumList = getDataManager().getDataSourceManager().getEnumList();
        getMvpView().initData(mEnumList);
    }

    @Override
    public void detachView() {

        mEnumList = null;
        super.detachView();
    }

    @Override
    public void enumSelectItem(int position) {
        // Position is the adapter position from a row tap, so it indexes the same list the view
        // was given; a null entry produces no result.
        final EnumItems enumItem = mEnumList.get(position);

        if (enumItem != null){
            getMvpView().setResult(enumItem);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mEnumList = getDataManager().getDataSourceManager().getEnumList();
        getMvpView().initData(mEnumList);
    }
}
