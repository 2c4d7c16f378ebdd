/*
 * Presenter for the success screen: when the user finishes, it picks which analytics event to send
 * and then tells the view to close. Its only state is the optional type string, which setArguments
 * stores before finish() reads it. The saved-state hooks keep nothing. Request events are filtered
 * to this view, but no action code leads to any work.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.IOrderReferenceSuccessContract;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.AnalyticEvents;

import javax.inject.Inject;

@ConfigPersistent
public class OrderReferenceSuccessPresenter extends BaseEventBusPresenter<IOrderReferenceSuccessContract.View>
                                            implements IOrderReferenceSuccessContract.Presenter {

    /**
     * Optional product type from the screen arguments; it stays null when no arguments arrive, and
     * finish() then sends the generic success event.
     */
    private String type;

    @Inject
    public OrderReferenceSuccessPresenter() {
    }

    @Override
    public void destroyObject() { }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void finish() {
        // Sends the product-specific event carrying type unless ObjectUtils.isEmpty reports it
        // empty, in which case the generic event is sent, so exactly one event goes out per call.
        if(!ObjectUtils.isEmpty(type)) {
            AnalyticEvents.getInstance().sendOrderProductReferenceSuccessEvent(type);
        }else {
            AnalyticEvents.getInstance().sendOrderReferenceSuccessEvent();
        }
        // Closing is left to the view after the analytics call; getMvpView() is used without a
        // check here, so finish() expects an attached view.
        getMvpView().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        initView();
    }

    private void initView(){

    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens are dropped by comparing the event's class id with the view's
        // id; matching success and failure events are cast, but every action code falls to a
        // default that does nothing.
        if (event.getClassUniqueId() == this.getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData dataSuccessEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        default:
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData dataFailEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle bundle) {

    }

    @Override
    public void setArguments(Object... args) {
        // Only the first element is read and cast to String, so a non-null array must hold at
        // least one element; when the fragment passes a missing string, args is a one-element
        // array holding null and type becomes null.
        if(args != null){
            type = (String) args[0];
        }
    }
}
