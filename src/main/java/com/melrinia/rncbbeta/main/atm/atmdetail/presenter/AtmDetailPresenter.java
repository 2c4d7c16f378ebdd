package com.melrinia.rncbbeta.main.atm.atmdetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.atm.atmdetail.IAtmDetailContract;

import javax.inject.Inject;

@ConfigPersistent
public class AtmDetailPresenter extends BasePresenter<IAtmDetailContract.View>
        implements IAtmDetailContract.Presenter {

    //region Variables
    private static final String SAVE_ATM_DETAIL = "AtmDetailPresenter" + ".SAVE_ATM_DETAIL";

    /**
     * Holds the ATM shown by the view; set by setArguments or restored state, and may stay null.
     */
    private Atm mAtm;
    //endregion

    //region Constructor
    @Inject
    public AtmDetailPresenter() {
    }
    //endregion

    //region Private Methods
    private void initView() {
        // Assumes a view is attached; getMvpView is called without a check.
        getMvpView().initView(mAtm);
    }
    //endregion

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start the ATM comes from setArguments; on restore it comes from the saved
        // bundle, and the view is filled from it in both cases.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            initView();
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        // Reads back whatever saveInstanceState stored under the same key; null if nothing was
        // saved.
        mAtm = savedState.getParcelable(SAVE_ATM_DETAIL);
    }

    @Override
    public void saveInstanceState(Bundle savedState) {
        savedState.putParcelable(SAVE_ATM_DETAIL, mAtm);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is used and must be an Atm or this cast throws; an empty
            // array throws on the index.
            mAtm = (Atm) args[0];
        }
    }
    //endregion
}
