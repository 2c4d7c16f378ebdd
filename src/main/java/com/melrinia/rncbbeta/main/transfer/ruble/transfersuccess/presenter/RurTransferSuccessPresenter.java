/*
 * Keeps the arguments of the transfer success screen and, on creation, tells the view whether to
 * show the transfer charge. setArguments must be called before onCreate, otherwise initView
 * receives false.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.IRurTransferSuccessContract;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class RurTransferSuccessPresenter extends BaseEventBusPresenter<IRurTransferSuccessContract.View>
        implements IRurTransferSuccessContract.Presenter {

    private static final String SAVE_TRANSFER_DOCUMENT = "TransferOwnAccountSuccessPresenter.SAVE_TRANSFER_DOCUMENT";

    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private boolean isCharge;
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public RurTransferSuccessPresenter() {
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // args must hold at least two elements in this order: the document response, then a
            // non-null Boolean; a wrong type throws ClassCastException and a null flag throws on
            // unboxing.
            mSaveRurTransferDocumentResponse =  (SaveRurTransferDocumentResponse) args[0];
            isCharge = (Boolean) args[1];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restore and save are empty, so nothing comes back from the Bundle; isCharge keeps only
        // what setArguments stored on this instance.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getMvpView().initView(isCharge);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @Override
    public void onEvent(Event event) {

    }
}
