/*
 * Contract for the debit list screen. The presenter loads the list of deposit names and passes it
 * to setDebitList. When the user picks a row by its position, the view is asked to open the rate
 * list screen for that entry.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;

import java.util.List;

public interface IDebitListContract {

    interface View extends IBaseMvpProgressView {

        void setDebitList(List<DepositsName> depositsName);

        void showDebitRateListScreen(boolean isOpenDebit, DepositsName depositsName, OpenDebit openDebit);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * selectPosition indexes the list most recently passed to setDebitList.
         */
        void openDebitRateListScreen (int selectPosition);

        void loadDebitList ();
    }
}
