/*
 * Records which kind of bill was paid and then closes the success screen. setArguments must run
 * first, with a GmpSubscription and a StateCharge in that order, and either may be null.
 * closeScreen then derives an analytics type from whichever of the two is present and asks the
 * attached view to finish. No state is saved or restored beyond what the fragment passes in.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.IBillPaymentSuccessContract;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.AnalyticEvents;

import javax.inject.Inject;

@ConfigPersistent
public class BillPaymentSuccessPresenter extends BasePresenter<IBillPaymentSuccessContract.View> implements IBillPaymentSuccessContract.Presenter {

    @Inject
    public BillPaymentSuccessPresenter() {}

    private GmpSubscription gmpSubscription;
    private StateCharge stateCharge;

    @Override
    public void destroyObject() {

    }

    /**
     * Expects at least two arguments, subscription first; a shorter array throws, and a wrong type
     * fails the cast.
     */
    @Override
    public void setArguments(Object... args) {
        gmpSubscription = (GmpSubscription) args[0];
        stateCharge = (StateCharge) args[1];
    }

    @Override
    public void closeScreen() {

        String type;

        // The subscription wins when both are set. For example, a charge alone yields "uin", and
        // neither yields an empty type, so no event is sent.
        if (gmpSubscription != null) {
            type = gmpSubscription.getIdentifier().getType();
        } else if (stateCharge != null) {
            type = "uin";
        }
        else{
            type = "";
        }

        if (!ObjectUtils.isEmpty(type)) {
            AnalyticEvents.getInstance().sendBillPaymentSuccessEvent(type);
        }

        getMvpView().finish();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public void saveInstanceState(Bundle bundle) {

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }
}
