/*
 * Defines the two sides of the credit management screen. The presenter either checks the repayment
 * date through checkPaymentDate or opens repayment directly, and the view shows the credit, the
 * early repayment screen or an info dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

public interface ICreditActionsManagementContract {
    interface View extends IBaseMvpProgressView {
        void initView(Credit credit);

        /**
         * repayType is passed through unchanged; the presenter treats 1 as partial and 2 as full
         * repayment for analytics.
         */
        void showRepayEarlyScreen(long creditId, int repayType);

        void showInfoDialog(String info);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void openEarlyRepayScreen(int repayType);

        void checkPaymentDate(int repayType);
    }
}
