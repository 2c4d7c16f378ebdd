/*
 * Contract between the empty child card screen's presenter and view: a call to the presenter's
 * openAtmScreen ends in the view's showAtmScreen.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

public interface IEmptyChildCardContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void openAtmScreen();
    }

    interface View extends IBaseMvpView {
        void showAtmScreen();
    }

}
