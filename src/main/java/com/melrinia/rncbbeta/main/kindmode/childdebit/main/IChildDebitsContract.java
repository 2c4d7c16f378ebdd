/*
 * Contract between the money box list screen and its presenter. The presenter loads money boxes
 * and accounts and reacts to a tap on a row by position or to the create action. The view shows
 * the list, the dialogs, and the create and detail screens with the object chosen.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

import java.util.List;

public interface IChildDebitsContract {
    interface View extends IBaseMvpProgressView {
        void initView(List<ChildMoneyBox> moneyBoxesList);

        void showOpenChildDebitDialog();

        void showCreateMoneyBoxScreen(Account account);

        void showBoxDetailScreen(ChildMoneyBox childMoneyBox);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadMoneyBoxList();

        void openMoneyBoxDetail(int position);

        void createMoneyBoxClick();

        void loadAccountList();
    }
}
