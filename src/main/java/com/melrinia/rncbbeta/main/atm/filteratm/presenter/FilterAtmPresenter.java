/*
 * Holds the one FilterAtm that the filter screen edits. The fragment supplies it through
 * setArguments, and onCreate then restores a saved copy or falls back to a new default and pushes
 * the result to the view. Each switch call changes a flag on that same object, and acceptFilter
 * hands the object back to the view as it stands.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.main.atm.filteratm.IFilterAtmContract;

import javax.inject.Inject;

/**
 * Keeps the filter being edited and hands it back to the map when accepted.
 */
public class FilterAtmPresenter extends BasePresenter<IFilterAtmContract.View>
        implements IFilterAtmContract.Presenter {

    private static final String SAVE_FILTER_ATM = "FilterAtmPresenter.SAVE_FILTER_ATM";

    private FilterAtm mFilterAtm;

    @Inject
    public FilterAtmPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring comes after setArguments, so the saved copy, which holds the user's unaccepted
        // switch changes, replaces the one from the arguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // A missing argument and a bundle without the key both leave the field null, and the
        // setters below need it non-null.
        if (mFilterAtm == null) {
            mFilterAtm = new FilterAtm();
        }
        getMvpView().initView(mFilterAtm);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mFilterAtm = savedInstanceState.getParcelable(SAVE_FILTER_ATM);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_FILTER_ATM, mFilterAtm);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            mFilterAtm = (FilterAtm) args[0];
        }
    }

    @Override
    public void setAtmOn(boolean isOn) {
        mFilterAtm.setAtmOn(isOn);
    }

    @Override
    public void setBranchOn(boolean isOn) {
        mFilterAtm.setBranchOn(isOn);
    }

    @Override
    public void setTerminalOn(boolean isOn) {
        mFilterAtm.setTerminalOn(isOn);
    }

    @Override
    public void acceptFilter() {
        getMvpView().setResult(mFilterAtm);
    }
}
