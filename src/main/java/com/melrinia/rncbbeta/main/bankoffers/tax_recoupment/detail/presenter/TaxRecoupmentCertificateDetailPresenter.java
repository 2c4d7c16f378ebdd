/*
 * Loads the payment provider for a tax-recoupment certificate and opens the payment screen with
 * it. The certificate arrives through setArguments, is shown by onCreate, and is kept across
 * recreation in StateManager under one key, written by saveInstanceState, read by
 * restoreInstanceState and deleted by destroyObject. getProviderForCertificate sends the request
 * with a controller tagged by an action code and the view's unique id; the answer comes back as a
 * bus event, which onEvent matches on both before closing the progress dialog or showing an error.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.ITaxRecoupmentCertificateDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class TaxRecoupmentCertificateDetailPresenter extends BaseEventBusPresenter<ITaxRecoupmentCertificateDetailContract.View>
        implements ITaxRecoupmentCertificateDetailContract.Presenter {

    /**
     * StateManager key for the certificate; the same key is used by every instance of this
     * presenter.
     */
    private static final String SAVE_TAX_RECOUPMENT_CERTIFICATE_DATA = "TaxRecoupmentCertificateDetailPresenter.SAVE_TAX_RECOUPMENT_CERTIFICATE_DATA";

    /**
     * Certificate on screen; null until setArguments or restoreInstanceState sets it, and again
     * after detachView, in which case getProviderForCertificate only shows the universal error.
     */
    private TaxRecoupment mTaxRecoupment;

    /**
     * Starts as an empty disposable so it is non-null before the first request; each request
     * replaces it, and the result handlers pass it to undisposable.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public TaxRecoupmentCertificateDetailPresenter() {
        super();
    }

    /**
     * The only place in this class that deletes the saved certificate from StateManager.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_TAX_RECOUPMENT_CERTIFICATE_DATA);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mTaxRecoupment = null;
        super.detachView();
    }

    //запрос на получение провайдера платежа для сертификата
    @Override
    public void getProviderForCertificate() {
        // Both ids must be non-null and non-empty; for example a certificate with rcptId "" gets
        // the error message and no request is sent.
        if (mTaxRecoupment != null && mTaxRecoupment.getCatId() != null && !mTaxRecoupment.getCatId().isEmpty() &&
                mTaxRecoupment.getRcptId() != null && !mTaxRecoupment.getRcptId().isEmpty()) {
            //показ диалога
            getMvpView().startProgressDialog();
            //получение провайдера (код действия 229)
            mDisposable = getDataManager().getRequestManager().
                    getPaymentProvider(
                            mTaxRecoupment.getCatId(),
                            mTaxRecoupment.getRcptId(),
                            new BaseMelriniaRequestDataController(
                                    getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.GET_PROVIDER_FOR_TAX_RECOUPMENT_CERTIFICATE_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            // Also registered with the base presenter, besides being kept in mDisposable for
            // undisposable.
            addDisposable(mDisposable);
        } else {
            //показ ошибки
            getMvpView().showMsg(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the screen is being recreated, so the certificate comes from
        // StateManager; on a first start it must already be set by setArguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getMvpView().initView(mTaxRecoupment);
        }
    }

    //прием событий
    @Override
    public void onEvent(Event event) {
        // Responses for every screen travel on one bus; only events whose id equals the id put
        // into the request controller belong to this view.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    switch (event.getActionCode()) {
                        //успех при получении провайдера платежа для сертификата
                        case Action.GET_PROVIDER_FOR_TAX_RECOUPMENT_CERTIFICATE_ACTION: {
                            EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                            undisposable(mDisposable);
                            // The success payload is read as a PaymentProvider; a null value falls
                            // to the error dialog below.
                            PaymentProvider provider = (PaymentProvider) successEvent.getData().getValue();
                            if (provider != null && mTaxRecoupment != null) {
                                //убираем диалог
                                getMvpView().completeProgressDialog();
                                //1020 - код запроса экрана оплаты
                                getMvpView().showPaymentExecuteScreen(provider, Constants.START_PAYMENT_EXECUTE_SCREEN);
                            } else {
                                //показываем ошибку в диалоге
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                        }
                        break;
                    }
                }
                break;
                case FAIL_REQUEST: {
                    switch (event.getActionCode()) {
                        //ошибка при получении провайдера платежа для сертификата
                        case Action.GET_PROVIDER_FOR_TAX_RECOUPMENT_CERTIFICATE_ACTION: {
                            EventFailRequestData failedEvent = (EventFailRequestData) event;
                            undisposable(mDisposable);
                            // DEFAULT_ERROR shows the server's message and REQUEST_ERROR the
                            // throwable in the dialog; the other two close the dialog without a
                            // message and hand over to the view's session handling.
                            switch (failedEvent.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(failedEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(failedEvent.getThrowable());
                                    break;
                                }
                                case UNAUTHORIZED_ERROR: {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                }
                                case LOGOUT_ERROR: {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads back what saveInstanceState stored and shows it; the Bundle itself carries no
        // data.
        mTaxRecoupment = StateManager.getInstance().getData(
                SAVE_TAX_RECOUPMENT_CERTIFICATE_DATA,
                TaxRecoupment.class);
        getMvpView().initView(mTaxRecoupment);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_TAX_RECOUPMENT_CERTIFICATE_DATA, mTaxRecoupment);
    }

    /**
     * Must run before a first onCreate, which passes mTaxRecoupment to initView; a null args array
     * leaves the field unchanged.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read; a non-TaxRecoupment value throws ClassCastException,
            // and an empty array throws ArrayIndexOutOfBoundsException.
            mTaxRecoupment = (TaxRecoupment) args[0];
        }
    }
}
