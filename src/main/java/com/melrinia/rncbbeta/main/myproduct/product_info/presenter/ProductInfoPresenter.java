/*
 * Keeps one product and its credit, both set through setArguments, and hands them to the view on
 * start. State is saved in the StateManager singleton under the SAVE_ keys, not in the Bundle.
 * restoreInstanceState reads it back, and destroyObject deletes those entries. detachView clears
 * both fields.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_info.IProductInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class ProductInfoPresenter extends BasePresenter<IProductInfoContract.View> implements IProductInfoContract.Presenter {

    private Credit mCredit;

    private BaseProduct baseProduct;

    /**
     * Keys into StateManager; the Bundle itself carries none of this data.
     */
    public static final String SAVE_CREDIT = "ProductInfoPresenter.SAVE_CREDIT";
    public static final String SAVE_BASE_PRODUCT = "ProductInfoPresenter.SAVE_BASE_PRODUCT";

    @Inject
    public ProductInfoPresenter() {
    }

    private void initView() {
        getMvpView().initView(baseProduct, mCredit);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_CREDIT);
    }

    @Override
    public void detachView() {
        // After this, a restart that gets neither new arguments nor a restore would give initView
        // two nulls.
        baseProduct = null;
        mCredit = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle only signals that the screen is being recreated; the data itself is
        // read from StateManager.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
    }

    @Override
    public void setArguments(Object... args) {
        super.setArguments(args);
        // Expects args[0] to be a BaseProduct and args[1] a Credit. Fewer than two arguments
        // throws ArrayIndexOutOfBoundsException, and the wrong types throw ClassCastException.
        baseProduct = (BaseProduct) args[0];
        mCredit = (Credit) args[1];
    }

}
