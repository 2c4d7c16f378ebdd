/*
 * Checks a UIN typed on the payment screen and, when the server accepts it, loads the charges for
 * it. checkUin stores the UIN and starts a check request whose result arrives as an event in
 * onEvent; on success onEvent chains getUinDetails, and the charges result then opens the first
 * state charge or an empty-result dialog. A progress dialog started in checkUin or
 * openFaqPageScreen stays open across the chained request and is closed in the handlers. The check
 * and charges requests share mDisposable, the FAQ request has its own, and the UIN is kept across
 * recreation through the saved-instance bundle.
 */
package com.melrinia.rncbbeta.main.gmp.uin.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.uin.IUinPaymentContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ChargeResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class UinPaymentPresenter extends BaseEventBusPresenter<IUinPaymentContract.View> implements IUinPaymentContract.Presenter{
    /**
     * Bundle key under which the last checked UIN is saved and restored.
     */
    private static final String SAVE_UIN = "UinPaymentPresenter.SAVE_UIN";

    /**
     * Holds whichever of the check or charges request is in flight; the two run one after the
     * other, so one field serves both, and each of their success and failure handlers disposes it.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Last UIN passed to checkUin; getUinDetails reads it after the check succeeds, so it must be
     * set before the check request starts.
     */
    private String uin;

    @Inject
    public UinPaymentPresenter(){}

    /**
     * Requests charges with the client id as a string, the search type "uin", the stored UIN and
     * the user's country code; the result returns to onEvent as GET_CHARGES_ACTION for this view's
     * id.
     */
    private void getUinDetails(){
        mDisposable = getDataManager().getRequestManager().getCharges(RequestParams.getChargesParams(String.valueOf(getDataManager().getUserProfile().getClientId()),
                "uin", uin, getDataManager().getUserProfile().getCountryCode()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_CHARGES_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }


    @Override
    public void checkUin(String uin) {
        // Stored first, because the charges request that follows a successful check reads this
        // field, not the argument.
        this.uin = uin;
        getMvpView().startProgressDialog();
        // The controller posts the outcome on the event bus tagged CHECK_UIN_ACTION and this
        // view's unique id, which onEvent matches on.
        mDisposable = getDataManager().getRequestManager().checkUin(uin,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CHECK_UIN_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }


    @Override
    public void detachView() {
        mDisposable = null;
        uin = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void initOptionMenu() {
        // The FAQ item is shown only when app info is loaded and its tag list holds "gis_gmp_uin",
        // the same tag the FAQ page request uses; with no app info it is hidden.
        if (getDataManager().getAppInfo() != null){
            boolean isShowFaq = getDataManager().getAppInfo().isContainsTagInTagList("gis_gmp_uin");
            getMvpView().showFaqPageMenuItem(isShowFaq);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the view that started the request, so events meant for other
        // screens on the same bus are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()){
            switch (event.getEventType()){
                case SUCCESS_REQUEST:
                    EventSuccessRequestData data = (EventSuccessRequestData) event;
                    switch (event.getActionCode()){

                        case Action.CHECK_UIN_ACTION:
                            undisposable(mDisposable);
                            // The check response value is a Boolean: true chains straight into the
                            // charges request and leaves the progress dialog open, false closes it
                            // and shows the error under the UIN field.
                            boolean check = (Boolean) data.getData().getValue();
                            if (check){
                                getUinDetails();
                            } else {
                                getMvpView().completeProgressDialog();
                                getMvpView().showError(FieldConverter.getString(R.string.uin_payment_error));
                            }
                            break;


                        case Action.GET_CHARGES_ACTION:
                            undisposable(mDisposable);
                            ChargeResponse chargeResponse = (ChargeResponse) data.getData().getValue();
                            getMvpView().completeProgressDialog();
                            // A null or empty list shows the empty-result dialog; otherwise only
                            // the first state charge is opened, e.g. a list of three opens element
                            // 0.
                            if (chargeResponse.getStateCharges() != null && chargeResponse.getStateCharges().size() != 0){
                                getMvpView().showChargeDetailScreen(chargeResponse.getStateCharges().get(0));
                            } else {
                                getMvpView().showChargeEmptyDialog();
                            }
                            break;


                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse response = (FaqPageResponse) data.getData().getValue();
                            // With no slides nothing is shown, but the progress dialog is still
                            // closed below.
                            if (response.getSlides() != null && !response.getSlides().isEmpty()){
                                getMvpView().showFaqPageDialog(response.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {

                        // Both steps of the UIN flow fail the same way: the shared request is
                        // disposed and the error kind picks an error in the progress dialog, the
                        // unauthorized handler or logout, the last two after closing the dialog.
                        case Action.CHECK_UIN_ACTION:
                        case Action.GET_CHARGES_ACTION:
                            undisposable(mDisposable);
                            switch (failRequestData.getErrorKind()){
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                break;

                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;

                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                break;

                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                break;
                            }
                            break;

                        // Request, default and support unauthorized errors, the kinds a support API
                        // request fails with, are reported for the FAQ request.
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            switch (failRequestData.getErrorKind()){
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                break;

                                case DEFAULT_ERROR:
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            }
                    }
                    break;
            }
        }
    }

    @Override
    public void openFaqPageScreen() {
        // Uses the support API controller, which, unlike the other two requests, gets no app data
        // manager; the result returns as GET_FAQ_PAGE.
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("gis_gmp_uin",
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_FAQ_PAGE,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        uin = savedInstanceState.getString(SAVE_UIN);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Saves the current UIN, which is null before any check and after detachView.
        outState.putString(SAVE_UIN, uin);
    }
}
