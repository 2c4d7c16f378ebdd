package com.melrinia.rncbbeta.main.onboarding;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;

public interface IOnBoardingContract {
    //View
    interface View extends IBaseMvpView {
        /**
         * Shows one slide; position counts from 0 and count is the number of slides.
         */
        void showItem(OnBoardItem item, int position, int count);

        void closeOnBoarding();
    }

    //Presenter
    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Goes to the next slide, or closes the screen after the last one.
         */
        void nextClick();

        void skipClick();
    }
}
