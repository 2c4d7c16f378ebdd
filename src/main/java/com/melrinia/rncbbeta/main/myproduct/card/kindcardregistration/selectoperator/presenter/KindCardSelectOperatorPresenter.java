/*
 * Loads payment providers for the operator screen and turns them into phone operators for the
 * view. onCreate restores saved state and starts the request, and the results come back as events.
 * onEvent acts only on events tagged with this view's unique id and the provider action. On
 * success it maps each provider to an operator, keeps that list and hands it to the view; on
 * failure it routes the error kind to the matching view call. selectPhoneOperator resolves a
 * tapped position against the kept list.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter;

import android.os.Bundle;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.IKindCardSelectOperatorContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class KindCardSelectOperatorPresenter extends BaseEventBusPresenter<IKindCardSelectOperatorContract.View> implements IKindCardSelectOperatorContract.Presenter {

    /**
     * Handle of the running provider request; it is released once its success or failure event
     * arrives.
     */
    private Disposable mDisposable;

    private List<PaymentProvider> mPaymentProviderList;

    /**
     * Built from the last successful response and passed as-is to initView, so list positions
     * reported by the view index straight into it.
     */
    private List<PhoneOperator> phoneOperators;


    @Inject
    public KindCardSelectOperatorPresenter() {}


    @Override
    public void loadPaymentProviders() {
        getMvpView().startLoading();
        // The controller is given the event bus, the action code and the view's unique id; onEvent
        // matches incoming events on that id and that action.
        mDisposable = getDataManager().getPaymentProviderList("com_mob", false, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),getEventBusController(),
                Action.GET_PAYMENT_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }


    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);

        // Saved state is restored before the request starts, and the request runs on every
        // onCreate, including after recreation.
        if (extras != null) {
            restoreInstanceState(extras);
        }
        loadPaymentProviders();
    }
    @Override
    public void onEvent(Event event) {
        // Events meant for other screens share the bus, so anything not tagged with this view's id
        // is ignored.
        if(event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()){
            switch (event.getEventType()){
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequest = (EventSuccessRequestData) event;

                    switch (event.getActionCode()){

                        // payment providers request
                        case Action.GET_PAYMENT_PROVIDER_ACTION:
                            undisposable(mDisposable);
                            mPaymentProviderList = (List<PaymentProvider>) eventSuccessRequest.getData().getValue();

                            // ofNullable turns a null provider list into an empty operator list,
                            // so the view still gets initView, just with no rows.
                            phoneOperators = Stream.ofNullable(mPaymentProviderList)
                                    .map(item ->{
                                        PhoneOperator phoneOperator = new PhoneOperator();
                                        phoneOperator.setCode(item.getRecipientName());
                                        String name = item.getName();
                                        // The name is cut before the first bracket and keeps any
                                        // trailing space, so "Operator (fee)" becomes "Operator ".
                                        // A name without a bracket stays as it is.
                                        if(name.contains("(")){
                                            int end = item.getName().indexOf("(");
                                            name = item.getName().substring(0, end);
                                        }
                                        phoneOperator.setName(name);
                                        return phoneOperator;
                                    }).toList();

                            getMvpView().initView(phoneOperators);
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventErrorRequest = (EventFailRequestData) event;
                    switch (event.getActionCode()){

                        // payment providers request
                        case Action.GET_PAYMENT_PROVIDER_ACTION:
                            undisposable(mDisposable);
                            // Only the two session errors clear the progress view before
                            // redirecting; the other two show the error through errorLoading.
                            switch (eventErrorRequest.getErrorKind()){
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventErrorRequest.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventErrorRequest.getThrowable());

                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }break;
                    }break;
            }
        }
    }
    @Override
    public void selectPhoneOperator(int position) {
        // Taps before any operators are loaded are ignored; otherwise position must be a valid
        // index into the list last sent to initView.
        if(phoneOperators != null && !phoneOperators.isEmpty()){
            getMvpView().selectOperator(phoneOperators.get(position));
        }
    }

    private void initView() {

    }
}
