package com.melrinia.rncbbeta.main.myproduct.account.close;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

/**
 * Contract between the close-account screen and its presenter: the presenter creates, fills and
 * saves the close document, the view shows the account and the product that takes the rest.
 */
public interface ICloseAccountContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void openSelectProductView();

        void setSelectedProduct(BaseProduct baseProduct);

        void createCloseAccountDocument();

        void closeAccountRequest();
    }

    interface View extends IBaseMvpProgressView {

        void initView(Account account, long closeDate);

        void initProductData(BaseProduct product);

        void setProductError(boolean isError);

        void showSelectProductView(BaseProduct selectedProduct);

        void showSmsView(Account account);
    }
}
