/*
 * Declares the two sides of the debit list screen: a progress-capable view that can show the list,
 * an info or open screen for one item, or an invalid-amount dialog, and a presenter bound to that
 * view.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;

import java.util.ArrayList;

public interface INewDebitListContract {

    public interface View extends IBaseMvpProgressView {

        void setDebitList(ArrayList<DebitListData> debitList);

        void showOpenDebitInfoScreen(DebitListData debitListData);

        void showOpenDebitScreen(DebitListData debitListData);

        void showInvalidAmountDialog();
    }

    /**
     * Has no modifier, but members of an interface are implicitly public and static, so it is as
     * visible as View.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void openOpenDebitInfoScreen(DebitListData debit);

        void openOpenDebitScreen(DebitListData debitListData);

        void loadDebitList();
    }
}
