/*
 * MVP contract for the rate list screen. The presenter receives row positions and menu setup from
 * the view. It answers through View callbacks: opening the start-period or open-deposit screen,
 * toggling and following a link, filling the list, or showing an amount dialog that may close the
 * screen.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;

import java.util.List;

public interface IDebitRateListContract {

    interface View extends IBaseMvpProgressView {

        void showInitPeriodScreen(Rate rate);

        void showOpenDebitScreen(OpenDebitDataObject openDebit);

        void showLinkIcon(boolean show);

        void openLink(String url);

        /**
         * isOpenDebit and the title travel with the rates so the view can render the list in the
         * right mode.
         */
        void setRateList(boolean isOpenDebit, List<Rate> rateList, String title);

        void showInvalidAmountDialog(boolean closeScreen);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openInitPeriodScreen(int position);

        void openOpenDebitScreen(int position);

        void openLinkClicked();

        void loadDetailDebit();

        void initOptionMenu(boolean isOpenDebit);

    }
}
