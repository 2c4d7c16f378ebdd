/*
 * MVP contract for the main SBP screen, split into a View side and a Presenter side. The presenter
 * drives the view through View: rendering the request content and chosen product, showing or
 * hiding product and bank errors, bank logos, and opening the product picker, bank list,
 * confirmation and success screens. The view reports user actions back through Presenter: next
 * clicks with the phone, bank and product choices, and amount checks.
 */
package com.melrinia.rncbbeta.main.sbp.main;

import android.net.Uri;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;

public interface ISbpMainContract {
    /**
     * Progress handling comes from IBaseMvpProgressView, so implementers also provide its methods.
     */
    interface View extends IBaseMvpProgressView {
        void initView(SbpRequestContent content);

        void initProductData(BaseProduct product);

        boolean checkAmount(boolean isFullFill, Double maxAmount);

        void showSelectProductError(boolean visibility);

        void showSelectBankError(boolean visibility);

        void showSelectProductView();

        void showBankListScreen(String phone);

        void showConfirmScreen(SbpRequestContent content, String phone);

        void showSuccessScreen();

        void showDefaultBankLogo();

        /**
         * showDefaultBankLogo takes no image, while this variant shows the logo found at the given
         * URI.
         */
        void showBankLogo(Uri uri);

        void initSelectedBank(SbpBankObject bank, boolean isDefaultBank);

        void showSbpError(String errorMessage);
    }

    /**
     * Typed on ISbpMainContract.View, so attachView accepts only views of this contract.
     */
    interface Presenter extends IBaseMvpPresenter<ISbpMainContract.View> {
        /**
         * The phone is passed per call rather than stored, and isFullFill is the same flag that
         * checkAmount takes.
         */
        void onNextClick(final String phone, boolean isFullFill);

        void openBankListScreen();

        void openSelectProductView();

        void loadBakImage();

        boolean checkAmount(boolean isFullFill);

        void setSelectedBank(SbpBankObject bank);

        void setSelectedProduct(Account account, Card card);
    }
}
