/*
 * Holds the deposit product for the info actions tab and hands it to the view. setArguments must
 * run before onCreate, because on a fresh start onCreate pushes the product straight into
 * initView. After recreation the product comes back from StateManager under SAVE_BASE_PRODUCT, not
 * from the Bundle, and is shown again. Both open methods pass the same stored product to the view,
 * which starts the matching screen.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.IDebitActionsInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class DebitActionsInfoPresenter extends BasePresenter<IDebitActionsInfoContract.View> implements
        IDebitActionsInfoContract.Presenter {
    public static final String SAVE_BASE_PRODUCT = "DebitActionsInfoPresenter.SAVE_BASE_PRODUCT";

    /**
     * Null after detachView until setArguments or restoreInstanceState sets it again; the view
     * methods receive it as it is, so they can get null.
     */
    private BaseProduct baseProduct;

    @Inject
    public DebitActionsInfoPresenter() {
    }

    private void initView() {
        getMvpView().initView(baseProduct);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
    }

    @Override
    public void detachView() {
        baseProduct = null;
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
    public void openInfoScreen() {
        getMvpView().showInfoScreen(baseProduct);
    }

    @Override
    public void openRequisitesScreen() {
        getMvpView().showRequisitesScreen(baseProduct);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The Bundle is not read; the product lives in StateManager, which keeps it until
        // destroyObject deletes the key.
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
    }

    @Override
    public void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // Only the first argument is used; it must be a BaseProduct or null, or the cast throws
        // ClassCastException.
        this.baseProduct = (BaseProduct) arguments[0];
    }
}
