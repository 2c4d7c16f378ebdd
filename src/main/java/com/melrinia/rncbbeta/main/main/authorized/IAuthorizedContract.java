/*
 * Defines the pair of interfaces for the signed-in main screen. The presenter fetches a banner and
 * a block list, then drives the view through block insertion, dialogs and navigation calls. The
 * view reports user actions back through the presenter methods.
 */
package com.melrinia.rncbbeta.main.main.authorized;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.informationalbanner.InformationalBanner;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

import java.util.ArrayList;
import java.util.Map;

public interface IAuthorizedContract {

    /**
     * Calls the presenter makes on the screen. The progress callbacks the presenter also uses,
     * such as startLoading, completeLoading and errorLoading, come from the extended progress
     * view.
     */
    interface View extends IBaseMvpProgressView {
        void initView();

        void showUpdateDialog(String url);

        void showPubNotification(PublicNotification mPubNotification);

        void showLogoutDialog();

        void getLocation();

        /**
         * positionBlock is the block's zero-based index in the loaded list, so blocks arrive in
         * list order.
         */
        void addBlock(Block block, int positionBlock);

        void addInformationalBanner(InformationalBanner informationalBanner);

        /**
         * The presenter passes null, null and 0 when a deep link asks for payment, so
         * implementations must accept absent provider and product.
         */
        void openPayment(PaymentProvider preferablePaymentProvider, BaseProduct baseProduct, int transferType);

        void openOffers();

        void deleteAllViews();

        void openDeepLink(Map<String, String> deepLinkParams);

        void openOnBoarding(ArrayList<OnBoardItem> items);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadInformationalBanner();

        void loadBlockData();

        void gpsEvent();

        void checkUpdate();

        void setCrmFeedback(String rate, PublicNotification mPubNotification);

        void sendShowOfferEvent();

        void checkPubNotification();

        void checkOnboard();
    }

}
