/*
 * Defines the list screen's MVP pairing: the presenter takes user intents (load, open a row by
 * position, open or apply a filter), and the view receives results (the docs list, a logout
 * prompt, the filter screen, a detail link).
 */
package com.melrinia.rncbbeta.main.bbo.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bbo.BboDocs;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;

import java.util.ArrayList;

public interface IBboContract {
    interface Presenter extends IBaseMvpPresenter<View> {
        void loadBboList();

        /**
         * The position indexes the same list the presenter last passed to initBboList.
         */
        void openBboDetailScreen(int position);

        void openBboFilterScreen();

        void setBboFilterData(BboFilterData bboFilterData);
    }

    interface View extends IBaseMvpProgressView {
        void initBboList(ArrayList<BboDocs> bboDocsList);

        void showLogoutDialog();

        void showBboFilterScreen(BboFilterData bboFilterData);

        void showBboDetailScreen(String detailLink);
    }
}
