/*
 * Declares the contract between the credit-list screen and its presenter. The presenter loads
 * credits and turns a tapped position into a Credit. It sends results back through setCreditData
 * or one of the two open-screen callbacks.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.ArrayList;

public interface IMyCreditListContract {

    interface View extends IBaseMvpProgressView{

        void setCreditData(ArrayList<Credit> credits);

        void openCreditDetailScreen(int position, Credit credit);

        void openCreditWebViewScreen(String url);

    }

    interface Presenter extends IBaseMvpPresenter<View>{

        void loadCredit(boolean needShowProgress, boolean isRefreshing);

        void showCreditDetailScreen(int position);

        void showCreditWebViewScreen();

    }

}
