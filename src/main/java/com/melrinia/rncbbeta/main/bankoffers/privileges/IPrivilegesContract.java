/*
 * MVP contract for the privileges screen: the presenter handles the next click and the view opens
 * the detail screen for a provider id.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Контракт для "Мои льготы"
 */
public interface IPrivilegesContract {

    interface Presenter extends IBaseMvpPresenter<IPrivilegesContract.View> {

        void nextClick();
    }

    interface View extends IBaseMvpProgressView {

        void openDetailScreen(String providerId);
    }
}
