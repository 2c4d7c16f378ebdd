/*
 * Declares the two sides of the insurance calculator screen. The presenter receives age and sum
 * radio clicks, the checkbox state and the continue press. It answers through view calls that
 * relabel the sum options, set the checkbox, show a sum or open the detail screen.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;

import java.util.ArrayList;

public interface IInsuranceCalculateContract {

    interface View extends IBaseMvpProgressView {

        void initView(ArrayList<InsuranceAge> ages, int rbAge);

        /**
         * rbagePosition is the index of the chosen entry in the ages list.
         */
        void openDetailScrees(InsuranceSum sum, int rbagePosition);

        void setCb(boolean b, boolean cbStatus);

        void setSum(int s);

    }

    interface Presenter extends IBaseMvpPresenter<IInsuranceCalculateContract.View> {

        void btnContinue();

        void radioAgesClicked(int id);

        void radioSumClicked(int id);

        void cbChecked(boolean b);
    }
}
