/*
 * Presenter with no data or state of its own. When the fragment calls onCreate, the presenter only
 * tells the attached view to build its content through initView.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.ILegalSupportInfoContract;

import javax.inject.Inject;

@ConfigPersistent
public class LegalSupportInfoPresenter extends BasePresenter<ILegalSupportInfoContract.View> implements ILegalSupportInfoContract.Presenter {

    @Inject
    public LegalSupportInfoPresenter() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view must already be attached, because the presenter reaches it only through
        // getMvpView.
        getMvpView().initView();
    }

}
