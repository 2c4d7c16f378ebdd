/*
 * Pairs the forgot-password screen's view and presenter. The presenter's openAtmScreens ends in
 * the view's showAtmScreen, which navigates to the ATM screen.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IForgetPasswordContract {

    interface View extends IBaseMvpProgressView{
        void showAtmScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View>{
        void openAtmScreens();
    }

}
