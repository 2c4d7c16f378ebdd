/*
 * Drives the change-PIN screen for one card. The card and a change-PIN check arrive through
 * setArguments, are saved to and restored from the shared StateManager under fixed keys, and the
 * check goes to the view in onCreate. changePin and openFaqPageScreen each show progress and fire
 * a request whose controller posts the outcome to the event bus, tagged with an action code and
 * the view's unique id. onEvent keeps only events carrying that id and, by action code, either
 * opens the web view for the returned temp id, shows FAQ slides, or reports the error through the
 * progress dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.IChangePinContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.rest.response.ChangePinResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class ChangePinPresenter extends BaseEventBusPresenter<IChangePinContract.View>
                                implements IChangePinContract.Presenter {

    /**
     * These are keys into StateManager rather than into the Bundle; destroyObject removes both, so
     * they must stay in step with saveInstanceState and restoreInstanceState.
     */
    private static final String SAVE_CARD_DATA = "ChangePinPresenter.SAVE_CARD_DATA";
    private static final String SAVE_CHANGE_PIN_DATA = "ChangePinPresenter.SAVE_CHANGE_PIN_DATA";

    private BaseProduct baseProduct;
    private ChangePinCheck changePinCheck;
    /**
     * Each handle is replaced on every request and released in onEvent when that request's success
     * or failure event arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();

    @Inject
    public ChangePinPresenter() {
    }

    private void initView(){
        getMvpView().initView(changePinCheck);
    }

    @Override
    public void changePin() {
        getMvpView().startProgressDialog();
        // Both ids are sent as strings. The cast assumes the product given to setArguments is a
        // Card, and any other product type throws ClassCastException here.
        String userId = String.valueOf(getDataManager().getUserProfile().getExternalId());
        String externalId = String.valueOf(((Card)baseProduct).getStarCardNumber());
        // The reply is not returned here: the controller posts a success or failure event carrying
        // CHANGE_PIN_ACTION and this view's unique id, which onEvent picks up.
        mDisposable = getDataManager().getRequestManager()
                .changePin(RequestParams.getPinSetParams(userId, externalId),
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.CHANGE_PIN_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_CHANGE_PIN_DATA);
    }

    @Override
    public void detachView() {
        // Drops the request handles and screen data before the base detach; after this the card
        // and the check can only come back through setArguments or restoreInstanceState.
        mDisposable = null;
        faqPageDisposable = null;
        changePinCheck = null;
        baseProduct = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // The FAQ menu item appears only when app info is loaded and its tag list holds
        // card_action_pin_change, the same tag that openFaqPageScreen requests; with no app info
        // the item stays hidden.
        if(getDataManager().getAppInfo() != null){
            boolean containsTagInTagList = getDataManager().getAppInfo().isContainsTagInTagList("card_action_pin_change");
            getMvpView().showFaqPageMenuItem(containsTagInTagList);
        }else{
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        // State is restored from StateManager only when arguments are present. With null arguments
        // the fields keep whatever setArguments gave them, and initView passes changePinCheck to
        // the view in both cases.
        if(arguments != null){
            restoreInstanceState(arguments);
        }
        initView();
    }

    @Override
    public void onEvent(Event event) {

        // Events tagged with another view's unique id belong to other screens and are ignored.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData eventSuccessData = ((EventSuccessRequestData) event);
                switch (event.getActionCode()) {
                    case Action.CHANGE_PIN_ACTION:
                        undisposable(mDisposable);
                        ChangePinResponse changePinResponse = ((ChangePinResponse)eventSuccessData.getData().getValue());
                        // Walks down the SOAP envelope, its body, the generate-temp-id response
                        // and its body to reach the temp id that the web view opens with.
                        String saTempId = changePinResponse.getData().getSoapenvBody()
                                .getSaGenerateTempIdResponse().getSaBody().getSaTempId();
                        getMvpView().showWebView(saTempId);
                        getMvpView().completeProgressDialog();
                        break;
                    case Action.GET_FAQ_PAGE:
                        undisposable(faqPageDisposable);
                        FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessData.getData().getValue();
                        // A null or empty slide list shows no dialog, but the progress dialog is
                        // still completed below.
                        if(faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()){
                            getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                        }
                        getMvpView().completeProgressDialog();
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailData = ((EventFailRequestData) event);
                switch (event.getActionCode()) {
                    case Action.CHANGE_PIN_ACTION:
                        undisposable(mDisposable);
                        // Only these three error kinds are handled; any other kind makes no view
                        // call.
                        switch (eventFailData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getThrowable());
                                break;
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                // A non-empty stored api_key closes progress normally and opens
                                // the logout dialog; a missing or empty one shows the
                                // unauthorized-support message as a progress error.
                                String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                if (apiKey != null && !apiKey.isEmpty()) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showLogoutDialog();
                                } else {
                                    getMvpView().errorProgressDialog(
                                            FieldConverter.getString(R.string.message_support_error_un_authorized));
                                }
                                break;
                        }
                        break;
                    case Action.GET_FAQ_PAGE:
                        undisposable(faqPageDisposable);
                        // FAQ failures close the progress dialog as the PIN-set ones above do.
                        switch (eventFailData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getThrowable());
                                break;
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                if (apiKey != null && !apiKey.isEmpty()) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showLogoutDialog();
                                } else {
                                    getMvpView().errorProgressDialog(
                                            FieldConverter.getString(R.string.message_support_error_un_authorized));
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        // Uses the same card_action_pin_change tag that initOptionMenu checks; the result comes
        // back to onEvent as a GET_FAQ_PAGE event.
        faqPageDisposable = getDataManager().getRequestManager()
                .getFaqPage("card_action_pin_change",
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.GET_FAQ_PAGE,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads from StateManager by fixed key, not from the Bundle, so the Bundle's contents are
        // not used here.
        baseProduct = StateManager.getInstance().getData(SAVE_CARD_DATA, BaseProduct.class);
        changePinCheck = StateManager.getInstance().getData(SAVE_CHANGE_PIN_DATA, ChangePinCheck.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CARD_DATA, baseProduct, BaseProduct.class);
        // The card entry passes BaseProduct.class, matching the type that restoreInstanceState
        // reads it back with.
        StateManager.getInstance().setData(SAVE_CHANGE_PIN_DATA, changePinCheck);
    }

    @Override
    public void setArguments(Object... values) {
        // Expects the card at index 0 and the change-PIN check at index 1. A null array leaves
        // both fields as they were, while an array with fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        if(values != null){
            baseProduct = (BaseProduct) values[0];
            changePinCheck = (ChangePinCheck) values[1];
        }
    }
}
