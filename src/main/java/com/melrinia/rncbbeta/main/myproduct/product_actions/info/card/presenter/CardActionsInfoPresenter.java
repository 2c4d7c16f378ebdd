/*
 * Holds the card product and operation filter for the card actions screen and turns each presenter
 * request into a call on the attached view. State enters through setArguments. saveInstanceState
 * pushes it to the process-wide StateManager under the two keys, and restoreInstanceState reads it
 * back when onCreate gets a saved bundle. Otherwise onCreate renders straight from the arguments.
 * destroyObject drops the stored entries, while detachView clears only the in-memory fields.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.ICardActionsInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class CardActionsInfoPresenter extends BasePresenter<ICardActionsInfoContract.View>
        implements ICardActionsInfoContract.Presenter {


    /**
     * Keys under which the product and filter are kept in StateManager; the saved Bundle itself
     * carries nothing for them.
     */
    public static final String SAVE_BASE_PRODUCT = "CardActionsInfoPresenter.SAVE_BASE_PRODUCT";
    public static final String SAVE_OPERATION_FILTER_DATA = "CardActionsInfoPresenter.SAVE_OPERATION_FILTER_DATA";

    private OperationFilterData mOperationFilterData;

    private BaseProduct baseProduct;
    @Inject
    public CardActionsInfoPresenter() {
    }

    private void initView() {
        getMvpView().initView(baseProduct);
    }


    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
    }

    @Override
    public void detachView() {
        baseProduct = null;
        mOperationFilterData = null;
        super.detachView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);

        } else {
            initView();
        }
    }

    @Override
    public void openCardLimitScreen() {
        if (baseProduct != null && baseProduct instanceof Card) {
            // The card type becomes the CODE query value, and a null type becomes an empty value
            // so the address still forms. Non-card products produce no call.
            getMvpView().showOpenCardLimit(String.format("https://appweb.bank.example/web/webView/card/info?CODE=%s", ((Card)baseProduct).getType() == null ? "" : ((Card)baseProduct).getType()));
        }
    }

    @Override
    public void openExtractAnalyticsScreen() {
        getMvpView().showExtractAnalyticsScreen(mOperationFilterData);
    }

    @Override
    public void openInfoScreen() {
        getMvpView().showInfoScreen(baseProduct);
    }

    @Override
    public void openRequisitesScreen() {
        getMvpView().showRequisitesScreen(baseProduct);
    }


    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The saved bundle only signals a restore; the data comes from StateManager, and
        // restoreDate runs only when a filter was stored.
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        mOperationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        if (mOperationFilterData != null) {
            mOperationFilterData.restoreDate();
        }
        initView();
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, mOperationFilterData);
    }

    @Override
    public void setArguments(Object... args) {
        super.setArguments(args);
        // Expects at least two arguments in this order: product, then filter data. A shorter array
        // throws and a wrong type fails the cast, while null entries stay null.
        baseProduct = (BaseProduct) args[0];
        mOperationFilterData = (OperationFilterData) args[1];
    }
}
