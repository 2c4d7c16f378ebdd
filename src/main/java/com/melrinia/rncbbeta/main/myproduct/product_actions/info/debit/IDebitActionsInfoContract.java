package com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;

/**
 * Contract between the deposit info actions screen and its presenter; the view receives the
 * product and opens the info or requisites screen for it.
 */
public interface IDebitActionsInfoContract {
    interface View extends IBaseMvpProgressView {
        void initView(BaseProduct baseProduct);

        void showInfoScreen(BaseProduct baseProduct);

        void showRequisitesScreen(BaseProduct baseProduct);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void openInfoScreen();

        void openRequisitesScreen();
    }
}
