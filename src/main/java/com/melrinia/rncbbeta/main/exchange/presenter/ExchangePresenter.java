/*
 * Loads the currency exchange rate for the exchange screen and keeps it across screen recreation.
 * getExchangeRate starts a request whose result comes back later as an event on the bus. onEvent
 * keeps only events carrying this view's id and the exchange action code: on success it stores the
 * Exchange and has the view show it, and on failure it routes by error kind. The rate is kept in
 * the StateManager singleton under SAVE_EXCHANGE, not in the Bundle: saveInstanceState writes it,
 * restoreInstanceState reads it back when onCreate gets a non-null bundle, and destroyObject
 * deletes it.
 */
package com.melrinia.rncbbeta.main.exchange.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.exchange.IExchangeContract;
import com.melrinia.rncbbeta.managers.StateManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@ConfigPersistent
public class ExchangePresenter extends BaseEventBusPresenter<IExchangeContract.View>
        implements IExchangeContract.Presenter {


    /**
     * Key shared by saveInstanceState, restoreInstanceState and destroyObject, so all three work
     * on the same stored entry.
     */
    private static final String SAVE_EXCHANGE = "ExchangePresenter.SAVE_EXCHANGE";


    @Inject
    public ExchangePresenter() {
    }


    /**
     * Holds the request in flight, so onEvent can hand it to undisposable once the answer arrives.
     */
    private Disposable mDisposable;
    private Exchange mExchange;


    /**
     * Shows loading and then starts the request. The controller carries the event bus, the
     * exchange action code and the view's unique id, and onEvent later uses the code and the id to
     * recognise the reply. The isRestored argument is not read here.
     */
    private void getExchangeRate(boolean isRestored) {
        getMvpView().startLoading();

        mDisposable = getDataManager().getRequestManager().getExchange(
                new BaseSupportApiRequestDataController(getEventBusController(), Action.EXCHANGE_CURRENCY_ACTION, getMvpView().getClassUniqueDeviceId())
        );

        // The disposable is also registered with the base presenter, besides being kept in
        // mDisposable.
        addDisposable(mDisposable);
    }


    @Override
    public void destroyObject() {
        // The fragment calls this from onFinishEvent, so a finished screen leaves no saved rate
        // for a later one.
        StateManager stateManager = StateManager.getInstance();
        stateManager.deleteState(SAVE_EXCHANGE);
    }

    @Override
    public void detachView() {
        // Both fields are cleared before the base detach, so a presenter attached again starts
        // with no request and no rate until one is restored or fetched.
        mDisposable = null;
        mExchange = null;

        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means a recreate: the saved rate is shown without a new network call,
        // unless no rate was saved, in which case it is fetched again.
        if (savedInstanceState == null) {
            getExchangeRate(false);
        } else {
            restoreInstanceState(savedInstanceState);
            if (mExchange == null) {
                getExchangeRate(true);
            }
            getMvpView().showExchangeRate(mExchange);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the event bus, so any event whose id does not match this view's
        // device id is ignored completely.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.EXCHANGE_CURRENCY_ACTION: {
                            // The request has answered, so its disposable is passed to
                            // undisposable before the result is used.
                            undisposable(mDisposable);

                            // The cast assumes every successful exchange-action event wraps an
                            // Exchange as its data value.
                            mExchange = (Exchange) ((EventSuccessRequestData)event).getData().getValue();

                            getMvpView().completeLoading();
                            getMvpView().showExchangeRate(mExchange);
                        } break;
                        default: {

                        } break;
                    }
                break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.EXCHANGE_CURRENCY_ACTION: {
                            undisposable(mDisposable);

                            EventFailRequestData eventField = (EventFailRequestData)event;
                            // Server-side errors show the message from the error data, and request
                            // errors pass the throwable to the view. Both leave completeLoading
                            // uncalled. Unauthorized and logout errors first complete loading and
                            // then hand control to the view.
                            switch (eventField.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorLoading(eventField.getErrorData().getErrorMessage());
                                } break;
                                case REQUEST_ERROR: {
                                    getMvpView().errorLoading(eventField.getThrowable());
                                } break;
                                case UNAUTHORIZED_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                } break;
                                case LOGOUT_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                } break;
                            }
                        } break;
                        default: {

                        } break;
                    }
                    break;
                default: {

                } break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle oldState) {
        StateManager stateManager = StateManager.getInstance();
        // The contents of the passed bundle are not read. The rate comes only from StateManager.
        mExchange = stateManager.getData(SAVE_EXCHANGE, Exchange.class);

        getMvpView().showExchangeRate(mExchange);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager stateManager = StateManager.getInstance();
        // Stores whatever mExchange holds at save time, which is null if no response has arrived
        // yet.
        stateManager.setData(SAVE_EXCHANGE, mExchange);
    }

    @Override
    public void exchangeItemClicked(int position) {

    }
}
