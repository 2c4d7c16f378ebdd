/*
 * Pairs the presenter and view of the card actions screen. The presenter has one open method for
 * each action row. The view answers each with a matching show method, which receives the product,
 * the operation filter data or a web address to open.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;

public interface ICardActionsInfoContract {
    interface Presenter extends IBaseMvpPresenter<View> {
        void openCardLimitScreen();

        void openExtractAnalyticsScreen();

        void openInfoScreen();
        void openRequisitesScreen();
    }

    interface View extends IBaseMvpProgressView {
        void initView(BaseProduct baseProduct);
        void showExtractAnalyticsScreen(OperationFilterData operationFilterData);
        void showInfoScreen(BaseProduct baseProduct);
        void showOpenCardLimit(String url);
        void showRequisitesScreen(BaseProduct baseProduct);
    }
}
