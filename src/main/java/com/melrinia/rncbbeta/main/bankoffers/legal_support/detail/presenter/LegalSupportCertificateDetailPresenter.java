/*
 * Drives the legal-support certificate detail screen by showing the certificate set through
 * setArguments and, on request, fetching the payment provider for it. The request's answer comes
 * back as an event bus event, which onEvent matches to this view's unique id and the provider
 * action code before it opens payment or reports an error. The certificate survives recreation in
 * StateManager under a fixed key: saveInstanceState writes it, restoreInstanceState reads it back
 * and destroyObject removes it.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.ILegalSupportCertificateDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class LegalSupportCertificateDetailPresenter extends BaseEventBusPresenter<ILegalSupportCertificateDetailContract.View>
        implements ILegalSupportCertificateDetailContract.Presenter {

    /**
     * StateManager key for the certificate, shared by save, restore and delete so all three act on
     * one entry.
     */
    private static final String SAVE_LEGAL_SUPPORT_CERTIFICATE_DATA = "LegalSupportCertificateDetailPresenter.SAVE_LEGAL_SUPPORT_CERTIFICATE_DATA";

    /**
     * The certificate shown on this screen, set by setArguments or restoreInstanceState and
     * cleared again on detach.
     */
    private LegalSupport mLegalSupport;

    /**
     * Handle of the provider request in flight; it starts empty, is passed to undisposable when
     * the result event arrives, and is set to null on detach.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public LegalSupportCertificateDetailPresenter() {
        super();
    }

    @Override
    public void destroyObject() {
        // The fragment calls this from onFinishEvent to drop the stored certificate.
        StateManager.getInstance().deleteState(SAVE_LEGAL_SUPPORT_CERTIFICATE_DATA);
    }

    @Override
    public void detachView() {
        // Both fields are cleared before the base class detaches the view, so a later
        // saveInstanceState would store null.
        mDisposable = null;
        mLegalSupport = null;
        super.detachView();
    }

    //запрос на получение провайдера платежа для сертификата
    @Override
    public void getProviderForCertificate() {
        // The category id and recipient id are the two keys of the provider lookup, so both must
        // be present and non-empty; otherwise no request is sent and only the universal error
        // toast appears.
        if (mLegalSupport != null && mLegalSupport.getCatId() != null && !mLegalSupport.getCatId().isEmpty() &&
                mLegalSupport.getRcptId() != null && !mLegalSupport.getRcptId().isEmpty()) {
            //показ диалога
            getMvpView().startProgressDialog();
            //получение провайдера (код действия 231)
            mDisposable = getDataManager().getRequestManager().
                    getPaymentProvider(
                            mLegalSupport.getCatId(),
                            mLegalSupport.getRcptId(),
                            new BaseMelriniaRequestDataController(
                                    getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.GET_PROVIDER_FOR_LEGAL_SUPPORT_CERTIFICATE_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            // The response is not read here: it arrives later in onEvent, tagged with the view id
            // and action code given to the request controller.
            addDisposable(mDisposable);
        } else {
            //показ ошибки
            getMvpView().showMsg(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start the certificate comes from setArguments, which the fragment calls in
        // its onCreate before this runs from onViewCreated; after recreation it is read from
        // StateManager instead.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getMvpView().initView(mLegalSupport);
        }
    }

    //прием событий
    @Override
    public void onEvent(Event event) {
        // Only events carrying this view's unique id, the one given to the request controller, are
        // handled; all others are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    switch (event.getActionCode()) {
                        //успех при получении провайдера платежа для сертификата
                        case Action.GET_PROVIDER_FOR_LEGAL_SUPPORT_CERTIFICATE_ACTION: {
                            EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                            undisposable(mDisposable);
                            PaymentProvider provider = (PaymentProvider) successEvent.getData().getValue();
                            // A null provider, or a certificate already cleared by detach, turns
                            // the open progress dialog into an error instead of opening payment.
                            if (provider != null && mLegalSupport != null) {
                                //убираем диалог
                                getMvpView().completeProgressDialog();
                                // The certificate amount is cast to int to become the sum passed
                                // to the payment screen.
                                getMvpView().showPaymentExecuteScreen(provider, (int) mLegalSupport.getAmount());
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
                        case Action.GET_PROVIDER_FOR_LEGAL_SUPPORT_CERTIFICATE_ACTION: {
                            EventFailRequestData failedEvent = (EventFailRequestData) event;
                            undisposable(mDisposable);
                            switch (failedEvent.getErrorKind()) {
                                // Server-side error: its message text is shown in the dialog.
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(failedEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                // Transport failure: the throwable itself is handed to the dialog.
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(failedEvent.getThrowable());
                                    break;
                                }
                                // Session errors close the dialog before handing over to the
                                // re-login or logout flow.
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
        // The Bundle is not read, because the data lives in StateManager under the key.
        mLegalSupport = StateManager.getInstance().getData(
                SAVE_LEGAL_SUPPORT_CERTIFICATE_DATA,
                LegalSupport.class);
        getMvpView().initView(mLegalSupport);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_LEGAL_SUPPORT_CERTIFICATE_DATA, mLegalSupport);
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read and cast to LegalSupport; the fragment passes the
        // parcelable from its arguments, which may be null.
        if (args != null) {
            mLegalSupport = (LegalSupport) args[0];
        }
    }
}
