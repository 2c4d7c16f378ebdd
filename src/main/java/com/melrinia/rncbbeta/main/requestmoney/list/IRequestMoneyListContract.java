/*
 * Declares the view and presenter pair for the money request list. The presenter loads either
 * input or non-input requests and drives the view through position-based calls. These calls match
 * RequestMoneyListAdapter's addItem, updateItem and deleteItem.
 */
package com.melrinia.rncbbeta.main.requestmoney.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;

import java.util.ArrayList;

public interface IRequestMoneyListContract {
    interface View extends IBaseMvpProgressView {
        void initRequestMoneyList(boolean isInputRequest, ArrayList<RequestMoney> requestMoneyList);
        void updateItem(int position, RequestMoney requestMoney);
        void deleteItem(int position);
        void addItem(int position, RequestMoney requestMoney);
        void showLogoutDialog();
        void showRequestMoneyDetailScreen(boolean isInputRequest, RequestMoney requestMoney);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * The boolean selects which kind of request to load. The same flag appears in
         * initRequestMoneyList and showRequestMoneyDetailScreen, so the view can render either
         * kind.
         */
        void loadRequestMoney(boolean isInputRequest);
        void deleteRequestMoney(int position);
        void openRequestMoneyDetailScreen(int position);
        void rejectRequestMoney();

    }
}
