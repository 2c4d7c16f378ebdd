/*
 * Pairs a view that can show progress with a presenter bound to that view type; each side declares
 * its own finish() call, so a button tap can pass through the presenter before the view closes.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IOrderReferenceSuccessContract {

    interface View extends IBaseMvpProgressView {
        void finish();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void finish();
    }

}
