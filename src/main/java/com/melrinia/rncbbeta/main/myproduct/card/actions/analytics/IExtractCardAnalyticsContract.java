/*
 * MVP contract for card statement analytics: the view shows progress and receives statement
 * amounts and filter text, while the presenter declares nothing beyond the base presenter bound to
 * this view.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;

public interface IExtractCardAnalyticsContract {

    interface View extends IBaseMvpProgressView {

        void setExtractData(ExtractAmountData extract);

        void setFilterData(String from);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }

}
