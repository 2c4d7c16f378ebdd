/*
 * Presenter for the child payment success screen; it adds no logic of its own and only forwards a
 * saved bundle to the base class's restore step.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.payment.success.IChildPaymentSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class ChildPaymentSuccessPresenter extends BasePresenter<IChildPaymentSuccessContract.View> implements IChildPaymentSuccessContract.Presenter {

    @Inject
    public ChildPaymentSuccessPresenter() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so there is nothing to restore; the fragment calls
        // this from onViewCreated with its saved state.
        if (savedInstanceState != null) {
            this.restoreInstanceState(savedInstanceState);
        }
    }
}
