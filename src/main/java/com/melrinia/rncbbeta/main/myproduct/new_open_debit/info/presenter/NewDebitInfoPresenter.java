/*
 * Holds the DebitListData given to the info screen and passes it to the view in onCreate, keeping
 * it across restarts in StateManager under one key. setArguments has to run before onCreate on a
 * fresh start, otherwise initData receives null.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.INewDebitInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class NewDebitInfoPresenter extends BasePresenter<INewDebitInfoContract.View> implements INewDebitInfoContract.Presenter {
    private static final String SAVE_DEBIT_DATA = "NewDebitInfoPresenter.SAVE_DEBIT_DATA";
    private DebitListData mDebitListData;

    @Inject
    public NewDebitInfoPresenter() {
    }

    @Override
    public void destroyObject() {
        // Removes the copy that saveInstanceState put into StateManager.
        StateManager.getInstance().deleteState(SAVE_DEBIT_DATA);
    }

    @Override
    public void detachView() {
        // After this, openOpenDebitScreen does nothing until setArguments or restoreInstanceState
        // supplies data again.
        mDebitListData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After a restart the data comes back from StateManager and fills the new view too.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            getMvpView().initData(mDebitListData);
        } else {
            getMvpView().initData(mDebitListData);
        }
    }

    @Override
    public void openOpenDebitScreen() {
        // Without data the request is dropped and no screen is shown.
        if (mDebitListData != null) {
            getMvpView().showOpenDebitScreen(mDebitListData);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The Bundle itself is not read; the data comes from StateManager, where saveInstanceState
        // stored it.
        mDebitListData = StateManager.getInstance().getData(SAVE_DEBIT_DATA, DebitListData.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_DEBIT_DATA, mDebitListData);
    }

    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // Only the first argument is used and it is cast to DebitListData, so an empty array
            // or another type makes this call throw.
            mDebitListData = (DebitListData) arguments[0];
        }
    }

}
