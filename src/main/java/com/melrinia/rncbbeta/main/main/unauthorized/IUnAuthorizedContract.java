/*
 * Declares the two sides of the signed-out home screen. The presenter loads block data and picks
 * which authorization flow applies. The view draws the blocks and the credit and tour bonus
 * entries, and opens the screens the presenter chooses. A View is attached to the presenter
 * through IBaseMvpPresenter.
 */
package com.melrinia.rncbbeta.main.main.unauthorized;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.block.Block;

public interface IUnAuthorizedContract {

    interface View extends IBaseMvpProgressView {

        void initView();

        void addBlock(Block block, int position);

        void addOpenCredit();

        void addTourBonus();

        void deleteAllViews();

        void getLocation();

        void showAuthScreen(boolean isSignIn);

        void showAuthChildScreen(boolean isSignIn);

        void openTourBonusScreen();

        void openCreditWebViewScreen(String url);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadBlockData();

        void openAuthScreen();

        void openAuthChildScreen();

        void tourBonusClick();

        void openCreditClick();

        void gpsEvent();
    }
}
