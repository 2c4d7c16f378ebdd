/*
 * Holds the one Credit of the info tab and hands it to the view when openInfoScreen is called. The
 * credit comes from the first element of setArguments. saveInstanceState writes it to
 * StateManager, and onCreate reads it back only when a saved bundle is present. destroyObject
 * deletes that entry, and detachView drops the in-memory copy.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.ICreditActionsInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

/**
 * Holds the credit of the info tab; set through setArguments and kept across recreation through
 * StateManager under SAVE_CREDIT.
 */
@ConfigPersistent
public class CreditActionsInfoPresenter extends BasePresenter<ICreditActionsInfoContract.View>
        implements ICreditActionsInfoContract.Presenter {
    private static final String SAVE_CREDIT = "CreditActionsInfoPresenter.SAVE_CREDIT";

    private Credit mCredit;

    @Inject
    public CreditActionsInfoPresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CREDIT);
    }

    @Override
    public void detachView() {
        // After a detach the credit stays null until setArguments or a restore sets it again, and
        // openInfoScreen would pass null to the view.
        mCredit = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle only signals recreation; the credit itself is read back from StateManager,
        // not from the bundle.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void openInfoScreen() {
        getMvpView().showInfoScreen(mCredit);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
    }

    @Override
    public void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // Needs at least one argument, and the first must be a Credit; otherwise the index or the
        // cast throws.
        mCredit = (Credit) arguments[0];
    }
}
