/*
 * Keeps the transfer content passed through setArguments and hands it to the view in onCreate; bus
 * events are ignored. setArguments must come first, otherwise the view gets null.
 */
package com.melrinia.rncbbeta.main.sbp.check.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.check.ISbpCheckContract;

import javax.inject.Inject;

/**
 * Shows the transfer content given in the arguments; it makes no request.
 */
@ConfigPersistent
public class SbpCheckPresenter extends BaseEventBusPresenter<ISbpCheckContract.View>
        implements ISbpCheckContract.Presenter {

    private SbpRequestContent content;

    @Inject
    public SbpCheckPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().initView(content);
    }

    @Override
    public void setArguments(Object... arguments) {
        // With no arguments, content keeps its earlier value; a first argument that is not an
        // SbpRequestContent or null throws ClassCastException.
        if (arguments != null && arguments.length > 0) {
            content = (SbpRequestContent) arguments[0];
        }
    }

    @Override
    public void onEvent(Event event) {
    }
}
