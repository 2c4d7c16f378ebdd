/*
 * MVP contract for the SMS push screen: the view adds only showMessage to the base progress view,
 * and the presenter adds nothing.
 */
package com.melrinia.rncbbeta.main.event.smspush;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ISmsPushContract {

    interface View extends IBaseMvpProgressView {
        void showMessage(String message);
    }

    interface Presenter extends IBaseMvpPresenter<View>{

    }
}
