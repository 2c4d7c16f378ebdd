/*
 * Presenter for the tax recoupment info screen. It holds no data, and its onCreate only asks the
 * attached view to build itself.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.ITaxRecoupmentInfoContract;

import javax.inject.Inject;

@ConfigPersistent
public class TaxRecoupmentnfoPresenter extends BasePresenter<ITaxRecoupmentInfoContract.View>
        implements ITaxRecoupmentInfoContract.Presenter {

    @Inject
    public TaxRecoupmentnfoPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view must already be attached at this point; the fragment's getPresenter attaches it
        // before calling onCreate.
        getMvpView().initView();
    }
}
