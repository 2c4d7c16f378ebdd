/*
 * Declares the two sides of the insurance offer screen: the presenter hears about the calculate
 * button, and the view is told to open the calculation screen with the fetched ages.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;

import java.util.ArrayList;

public interface IInsuranceContract {

    interface View extends IBaseMvpProgressView {

        void openInsuranceCalculateScreen(ArrayList<InsuranceAge> ages);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void btnCalculateClicked();
    }
}
