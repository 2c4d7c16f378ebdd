/*
 * Pairs a view that renders a product together with its credit and a presenter that adds nothing
 * beyond the base MVP presenter contract.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

public interface IProductInfoContract {
    interface View extends IBaseMvpProgressView {
        void initView(BaseProduct baseProduct, Credit credit);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
