/*
 * Declares the presenter's single "next" action and the view callback that opens a detail screen
 * for a given provider id.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Контракт для Беспокойтесь о ближних
 */
public interface IDearPeopleContract {

    interface Presenter extends IBaseMvpPresenter<IDearPeopleContract.View> {

        void nextClick();
    }

    interface View extends IBaseMvpProgressView {

        void openDetailScreen(String providerId);
    }
}
