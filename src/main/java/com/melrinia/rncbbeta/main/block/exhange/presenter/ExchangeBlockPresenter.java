/*
 * Loads the exchange rate for one block and passes results from the event bus to its view.
 * setArguments stores the Block, and onCreate hands it to the view. initBlockData starts the
 * loading indicator and sends the exchange request, tagged with request code 107 and the view's
 * unique id. onEvent acts only on events that carry that id and code: it drops the request's
 * disposable, then shows the error or the received rates. Saving puts the block in the view's
 * SavedState and the last Exchange in StateManager under a fixed key; restoring reads both back
 * and redraws the rates.
 */
package com.melrinia.rncbbeta.main.block.exhange.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.block.exhange.IExchangBlockContract;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;
import com.melrinia.rncbbeta.managers.StateManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class ExchangeBlockPresenter extends BaseEventBusPresenter<IExchangBlockContract.View>
        implements IExchangBlockContract.Presenter {

    /**
     * Tags the exchange request, so onEvent can ignore results of other requests sent under the
     * same view id.
     */
    private static final int EXCHANGE_REQUEST_CODE = 107;

    /**
     * Starts as an empty disposable, so the field is non-null before the first request;
     * initBlockData replaces it.
     */
    private Disposable mDisposable = Disposables.empty();

    private Block mBlock;

    private Exchange mExchange;

    @Inject
    public ExchangeBlockPresenter() {
    }

    @Override
    public void detachView() {
        this.mDisposable = null;
        this.mBlock = null;
        this.mExchange = null;
        super.detachView();
    }

    @Override
    public void showExchangeRateListScreen() {
    }

    /**
     * Needs setArguments to have set mBlock and a view to be attached, because both are
     * dereferenced here.
     */
    @Override
    public void initBlockData(boolean isExpand) {
        getMvpView().startLoading(mBlock.getBlockType());
        mDisposable = getDataManager().getRequestManager().getExchange(
                new BaseSupportApiRequestDataController(getEventBusController(), EXCHANGE_REQUEST_CODE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().initView(mBlock);
    }


    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    if (event.getActionCode() != EXCHANGE_REQUEST_CODE) break;
                    undisposable(mDisposable);
                    EventFailRequestData eventFailRequestExchangeData = (EventFailRequestData) event;
                    // Only the two listed error kinds update the view; any other kind stops the
                    // request without showing an error.
                    switch (eventFailRequestExchangeData.getErrorKind()) {
                        case REQUEST_ERROR:
                            getMvpView().errorLoading(eventFailRequestExchangeData.getThrowable());
                            break;
                        case DEFAULT_ERROR:
                            getMvpView().errorLoading(eventFailRequestExchangeData.getErrorData().getErrorMessage());
                            break;
                    }
                    break;
                case SUCCESS_REQUEST:
                    if (event.getActionCode() != EXCHANGE_REQUEST_CODE) break;
                    undisposable(mDisposable);
                    EventSuccessRequestData eventSuccessRequestExchangeData = (EventSuccessRequestData) event;
                    // The payload is cast directly, so a successful response for this code must
                    // carry an Exchange value.
                    mExchange = (Exchange) eventSuccessRequestExchangeData.getData().getValue();
                    getMvpView().initExchangeRate(mExchange);
                    getMvpView().completeLoading();
                    break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(ExchangeBlockView.SavedState savedState) {
        this.mBlock = savedState.blockStateValue;
        // The Exchange is kept in StateManager, not in the parcel; only the Block goes into
        // SavedState.
        mExchange = StateManager.getInstance().getData(SAVE_EXCHANGE, Exchange.class);
        getMvpView().initExchangeRate(mExchange);
    }

    @Override
    public void onSaveInstanceState(ExchangeBlockView.SavedState savedState) {
        savedState.blockStateValue = this.mBlock;
        StateManager.getInstance().setData(SAVE_EXCHANGE, mExchange);
    }

    @Override
    public void setArguments(Object... arguments) {
        // Only the first argument is read, and it must be a Block. A null array leaves the current
        // block unchanged.
        if (arguments != null) {
            mBlock = (Block) arguments[0];
        }
    }

    private final static String SAVE_EXCHANGE = "ExchangeBlockPresenter.SAVE_EXCHANGE";
}
