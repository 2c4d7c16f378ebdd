/*
 * Pairs the info screen's view and presenter: the presenter hands a DebitListData to initData, and
 * openOpenDebitScreen asks the view to show the open-debit screen with that same data.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;

public interface INewDebitInfoContract {
    interface View extends IBaseMvpProgressView {
        void initData(DebitListData debitListData);
        void showOpenDebitScreen(DebitListData debitListData);
    }
    interface Presenter extends IBaseMvpPresenter<View> {
        void openOpenDebitScreen();
    }
}
