/*
 * Drives the certificate list screen. loadLegalSupportCertificateList starts a request whose reply
 * arrives later through onEvent. onEvent filters replies by the view's class id and action code,
 * then either pushes the list to the view or reports an error. The list is also kept in
 * mLegalSupportList, written to StateManager under a fixed key by saveInstanceState, read back by
 * restoreInstanceState, and deleted by destroyObject. Both load and restore call into getMvpView,
 * so a view must be attached before onCreate runs.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.ILegalSupportCertificateListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class LegalSupportCertificateListPresenter extends BaseEventBusPresenter<ILegalSupportCertificateListContract.View> implements ILegalSupportCertificateListContract.Presenter {

    /**
     * Holds the subscription of the current list request. It starts as an empty Disposable rather
     * than null and is released when the reply event arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * The single key shared by saveInstanceState, restoreInstanceState and destroyObject.
     */
    private static final String SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST = "LegalSupportCertificateListPresenter.SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST";

    /**
     * The last list received or restored; detachView clears it.
     */
    private ArrayList<LegalSupport> mLegalSupportList;


    @Inject
    public LegalSupportCertificateListPresenter() {

    }

    /**
     * Deleting the stored list means a later creation of this screen finds nothing under the key
     * and loads afresh.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST);
    }

    @Override
    public void detachView() {
        // Both references are dropped before the base class detaches the view.
        mDisposable = null;
        mLegalSupportList = null;
        super.detachView();
    }

    @Override
    public void loadLegalSupportCertificateList() {
        // Loading starts here and ends in onEvent with completeLoading or errorLoading.
        getMvpView().startLoading();
        // The controller carries the event bus, the action code and the view's class id, which
        // onEvent later compares to recognise this reply.
        mDisposable = getDataManager().getRequestManager().getLegalSupportList(new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_LEGAL_SUPPORT_CERTIFICATE_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the list comes from StateManager; a new network call is made only if
        // nothing was stored.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            if (mLegalSupportList == null || mLegalSupportList.isEmpty()) {
                loadLegalSupportCertificateList();
            }
        } else {
            loadLegalSupportCertificateList();
        }
    }

    /**
     * Events for other screens are ignored by matching the class id, and only
     * GET_LEGAL_SUPPORT_CERTIFICATE_LIST_ACTION is handled for success or failure.
     */
    @Override
    public void onEvent(Event event) {
        final int classId = event.getClassUniqueId();
        if (classId == getMvpView().getClassUniqueDeviceId()) {
            final int actionCode = event.getActionCode();
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (actionCode) {
                        case Action.GET_LEGAL_SUPPORT_CERTIFICATE_LIST_ACTION:
                            undisposable(mDisposable);
                            // The payload is cast unchecked, so the request must deliver an
                            // ArrayList of LegalSupport.
                            mLegalSupportList = (ArrayList<LegalSupport>) ((EventSuccessRequestData) event).getData().getValue();
                            getMvpView().completeLoading();
                            getMvpView().setLegalSupportCertificateList(mLegalSupportList);
                            break;
                        default:
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (actionCode) {
                        case Action.GET_LEGAL_SUPPORT_CERTIFICATE_LIST_ACTION:
                            undisposable(mDisposable);
                            final EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                            // REQUEST_ERROR passes the throwable to the view, DEFAULT_ERROR passes
                            // the server's message text, and other kinds make no view call.
                            switch (eventFailRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(((EventFailRequestData) event).getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(((EventFailRequestData) event).getErrorData().getErrorMessage());
                                    break;
                                default:
                                    break;

                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openLegalSupportCertificateDetailScreen(LegalSupport legalSupport) {
        // A null entry, which the adapter can report for a click on an empty list, opens nothing.
        if (legalSupport != null) {
            getMvpView().showLegalSupportCertificateDetailScreen(legalSupport);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The anonymous TypeToken subclass captures the full generic type ArrayList<LegalSupport>,
        // which a plain class literal cannot express.
        mLegalSupportList = StateManager.getInstance().getDataList(SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST, new TypeToken<ArrayList<LegalSupport>>() {
        }.getType());
        // The restored list is empty if nothing was stored; onCreate then loads it again.
        getMvpView().setLegalSupportCertificateList(mLegalSupportList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stores whatever list is current, which can still be null if no reply has arrived yet.
        StateManager.getInstance().setDataList(SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST, mLegalSupportList);
    }
}
