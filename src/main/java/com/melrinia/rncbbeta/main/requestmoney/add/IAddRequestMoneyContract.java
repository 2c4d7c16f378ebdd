/*
 * Defines the two sides of the request-money screen: what the presenter may ask the view to show,
 * and the actions the view forwards to the presenter. Amount validation lives in the view, and the
 * presenter reaches it through its own checkAmount.
 */
package com.melrinia.rncbbeta.main.requestmoney.add;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;

public interface IAddRequestMoneyContract {

    interface View extends IBaseMvpProgressView {

        void initProductData(BaseProduct product);

        void showSuccessRequestMoneyScreen();

        void showSelectProductView(BaseProduct selectedProduct);

        /**
         * The presenter passes true when no product is selected and false when one is, so true
         * means show the error.
         */
        void showProductEmptyError(boolean hasProduct);

        void setAmount(String amount);

        void enableSendButton(boolean enable);

        /**
         * When checkCardProduct is true, the product is also taken into account, as used before
         * sending; false is passed when only the selection has changed.
         */
        boolean checkAmount(boolean checkCardProduct);

        void showLogoutDialog();

        void showErrorMsgToast(String msq);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openSelectProductView();

        boolean checkAmount(boolean checkCardProduct);

        void setSelectedProduct(BaseProduct item);

        void sendRequestMoney(String phone, String message, String amount);

        boolean checkOtherField();
    }
}
