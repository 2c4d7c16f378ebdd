/*
 * Drives the certificate list screen: it asks the request manager for the list, receives the
 * result over the event bus and hands it to the view, showing loading, completion and error states
 * around it. onCreate either restores a list saved in StateManager or starts a request.
 * saveInstanceState writes the current list there under a fixed key, and destroyObject removes it.
 * Events are matched by the view's unique id and by the list action code, so answers for other
 * screens or requests are ignored.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.ITaxRecoupmentCertificateListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class TaxRecoupmentCertificateListPresenter extends BaseEventBusPresenter<ITaxRecoupmentCertificateListContract.View>
        implements ITaxRecoupmentCertificateListContract.Presenter {

    /**
     * Key under which the list is kept in StateManager between saveInstanceState and
     * restoreInstanceState.
     */
    private static final String SAVE_TAX_RECOUPMENT_CERTIFICATE_LIST = "TaxRecoupmentCertificateListPresenter.SAVE_TAX_RECOUPMENT_CERTIFICATE_LIST";
    /**
     * Handle of the running request, passed to undisposable once an answer for that request
     * arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private ArrayList<TaxRecoupment> mTaxRecoupmentCertificateList;

    @Inject
    public TaxRecoupmentCertificateListPresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_TAX_RECOUPMENT_CERTIFICATE_LIST);
    }

    @Override
    public void detachView() {
        // Clearing the list here means a presenter reattached to a new view holds no list until it
        // is restored or reloaded.
        mDisposable = null;
        mTaxRecoupmentCertificateList = null;
        super.detachView();
    }

    @Override
    public void loadTaxRecoupmentCertificateList() {
        // The result arrives later as an event carrying this action code and the view's unique id,
        // which onEvent uses to pick it out.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getTaxRecoupmentList(new BaseSupportApiRequestDataController(
                getEventBusController(), Action.GET_TAX_RECOUPMENT_CERTIFICATE_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the list comes from the state store instead of a new network request,
        // unless the store holds no list.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            // A restored list that is null or empty counts as missing and triggers a fresh
            // request.
            if (mTaxRecoupmentCertificateList == null || mTaxRecoupmentCertificateList.isEmpty()) {
                loadTaxRecoupmentCertificateList();
            }
        } else {
            loadTaxRecoupmentCertificateList();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from requests started with another id are skipped.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) return;

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                switch (event.getActionCode()) {
                    case Action.GET_TAX_RECOUPMENT_CERTIFICATE_LIST_ACTION:
                        // The request has finished, so its disposable is released before the view
                        // is updated.
                        undisposable(mDisposable);
                        mTaxRecoupmentCertificateList = (ArrayList<TaxRecoupment>) ((EventSuccessRequestData) event).getData().getValue();
                        // completeLoading ends the loading state started in
                        // loadTaxRecoupmentCertificateList before the data is set.
                        getMvpView().completeLoading();
                        getMvpView().setTaxRecoupmentCertificateList(mTaxRecoupmentCertificateList);
                        break;
                }
                break;
            case FAIL_REQUEST:
                switch (event.getActionCode()) {
                    case Action.GET_TAX_RECOUPMENT_CERTIFICATE_LIST_ACTION:
                        undisposable(mDisposable);
                        EventFailRequestData failRequestData = (EventFailRequestData) event;
                        // DEFAULT_ERROR carries a message in its error data and REQUEST_ERROR
                        // carries a throwable. Each one is shown through errorLoading.
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failRequestData.getThrowable());
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void openTaxRecoupmentCertificateDetailScreen(TaxRecoupment taxRecoupmentCertificate) {
        // A null certificate opens nothing.
        if (taxRecoupmentCertificate != null) {
            getMvpView().showTaxRecoupmentCertificateDetailScreen(taxRecoupmentCertificate);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The TypeToken keeps the generic element type, which is passed to getDataList so it can
        // rebuild an ArrayList of TaxRecoupment.
        final Type collectionType = new TypeToken<ArrayList<TaxRecoupment>>() {
        }.getType();
        mTaxRecoupmentCertificateList = StateManager.getInstance().getDataList(SAVE_TAX_RECOUPMENT_CERTIFICATE_LIST, collectionType);
        // The restored list goes straight to the view, even if it is null.
        getMvpView().setTaxRecoupmentCertificateList(mTaxRecoupmentCertificateList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The Bundle is not used here. The list itself goes to StateManager under the fixed key.
        StateManager.getInstance().setDataList(SAVE_TAX_RECOUPMENT_CERTIFICATE_LIST, mTaxRecoupmentCertificateList);
    }
}
