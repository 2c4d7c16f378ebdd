/*
 * Presenter for the payment success view that keeps no state: it reacts to no events and reads
 * nothing back from a saved bundle.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.IPaymentSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class PaymentSuccessPresenter extends BaseEventBusPresenter<IPaymentSuccessContract.View> implements IPaymentSuccessContract.Presenter {

    @Inject
    public PaymentSuccessPresenter() {
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoration is only tried on recreation, when the bundle is non-null.
        // restoreInstanceState has an empty body, so nothing is read.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

}
