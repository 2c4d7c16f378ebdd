/*
 * Splash screen contract: the presenter adds no methods, and the view only opens the main screen,
 * passing either push data or null.
 */
package com.melrinia.rncbbeta.splash;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;

public interface ISplashScreenContract {

    interface View extends IBaseMvpView {

        void openMainScreen(PushObject pushObject);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
