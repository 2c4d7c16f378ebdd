/*
 * Presenter for the forgot-password screen that keeps no data of its own. It restores any saved
 * state on creation and forwards the ATM request straight to the attached view.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.IForgetPasswordContract;

import javax.inject.Inject;

@ConfigPersistent
public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordContract.View>
        implements IForgetPasswordContract.Presenter {

    @Inject
    public ForgetPasswordPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation there is no bundle, so restoring is skipped.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void openAtmScreens() {
        // This relies on attachView having been called; the fragment's getPresenter makes sure of
        // that before handing the presenter out.
        getMvpView().showAtmScreen();
    }
}
