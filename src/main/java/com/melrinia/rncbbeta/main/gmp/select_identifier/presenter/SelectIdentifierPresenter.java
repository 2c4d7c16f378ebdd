/*
 * Stateless presenter for the identifier choice. Each select call forwards straight to the
 * matching view method. The lifecycle and argument hooks do nothing, since there is nothing to
 * load, save or restore.
 */
package com.melrinia.rncbbeta.main.gmp.select_identifier.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.select_identifier.ISelectIdentifierContract;

import javax.inject.Inject;

@ConfigPersistent
public class SelectIdentifierPresenter extends BasePresenter<ISelectIdentifierContract.View> implements ISelectIdentifierContract.Presenter {

    @Inject
    public SelectIdentifierPresenter() {
    }

    @Override
    public void selectFineIdentifier() {
        // Needs an attached view; the fragment attaches it in getPresenter before any click
        // reaches here.
        getMvpView().showFineIdentifierScreen();
    }

    @Override
    public void selectTaxIdentifier() {
        getMvpView().showTaxIdentifierScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void setArguments(Object... args) {
    }
}
