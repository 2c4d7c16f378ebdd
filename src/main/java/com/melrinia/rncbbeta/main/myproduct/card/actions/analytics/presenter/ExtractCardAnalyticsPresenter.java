/*
 * Feeds the card analytics screen with spending data and a formatted filter label. The spending
 * data comes from the shared StateManager under the "extract_data" key. The filter comes in
 * through setArguments, which must run before onCreate so that initView sees it. The filter
 * survives recreation because saveInstanceState stores it in StateManager rather than in the
 * Bundle, and restoreInstanceState reads both values back from there.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.IExtractCardAnalyticsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

@ConfigPersistent
public class ExtractCardAnalyticsPresenter extends BasePresenter<IExtractCardAnalyticsContract.View>
        implements IExtractCardAnalyticsContract.Presenter {
    private static final String SAVE_OPERATION_FILTER_DATA =
            "ExtractCardAnalyticsPresenter.SAVE_OPERATION_FILTER_DATA";

    private ExtractAmountData mExtractAmountData;
    private OperationFilterData mOperationFilterData;

    /**
     * Assumes a view is attached and that mOperationFilterData has already been set. DateTimeUtils
     * turns the filter into display text before it reaches the view.
     */
    private void initView() {
        mExtractAmountData = StateManager.getInstance().getData("extract_data",
                ExtractAmountData.class);
        getMvpView().setExtractData(mExtractAmountData);
        getMvpView().setFilterData(DateTimeUtils.getFilterDataForPieChart(mOperationFilterData));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle only chooses the path here; its contents are never read, because the restored
        // values live in StateManager.
        if(savedInstanceState != null){
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mExtractAmountData = StateManager.getInstance().getData("extract_data",
                ExtractAmountData.class);
        mOperationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA,
                OperationFilterData.class);

        // Unlike initView, either value may be missing after a restore, so each is pushed to the
        // view only when present.
        if(mExtractAmountData != null)
            getMvpView().setExtractData(mExtractAmountData);

        if(mOperationFilterData != null)
            getMvpView().setFilterData(DateTimeUtils.getFilterDataForPieChart(mOperationFilterData));

    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, mOperationFilterData);

    }

    @Override
    public void setArguments(Object... data) {
        if (data != null)
            mOperationFilterData = (OperationFilterData) data[0];
    }
}
