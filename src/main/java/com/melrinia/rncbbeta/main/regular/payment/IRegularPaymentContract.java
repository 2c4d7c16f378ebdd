package com.melrinia.rncbbeta.main.regular.payment;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;

import java.util.Date;

/**
 * Contract of the regular payment settings screen: a name, the date of the first payment and the
 * number of monthly repeats. The result goes back to the payment or transfer form that opened it.
 */
public interface IRegularPaymentContract {

    interface View extends IBaseMvpProgressView {
        void initView(RegularPaymentData regularPaymentData);

        void showFirstPaymentDate(Date date);

        void showSelectDateScreen(Date date);

        void showTitleError(String error);

        void showRepeatCountError(String error);

        void returnRegularPaymentData(RegularPaymentData regularPaymentData);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void openSelectDateScreen();

        void setSelectedDate(Date date);

        void save(String title, String repeatCount);
    }
}
