/*
 * Holds a fixed, ordered list of transfer type keys plus the source product and template flag
 * given through setArguments. onCreate pushes the list to the view, and openNextScreen maps a
 * tapped position back to a key and calls the matching view method with the stored product and
 * flag. setArguments has to run before a pick, or the view receives a null product and false.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.ISelectTransferTypeContract;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SelectTransferTypePresenter extends BaseEventBusPresenter<ISelectTransferTypeContract.View>
        implements ISelectTransferTypeContract.Presenter {
    /**
     * Order matters: the view shows the keys in this order and returns positions into it, so
     * position 1 means LEGAL_PERSON_TRANSFER.
     */
    private List<String> transfers = Arrays.asList("PHYSICAL_PERSON_TRANSFER", "LEGAL_PERSON_TRANSFER", "BUDGET_TRANSFER");

    private BaseProduct mSelectedBaseProduct;
    private boolean isTemplateMode;

    @Inject
    public SelectTransferTypePresenter() {
        super();
    }

    private void initView() {
        getMvpView().initPayments(transfers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void openNextScreen(int position) {
        // A position outside 0 to 2 makes List.get throw IndexOutOfBoundsException; each key in
        // the list has a case, so every valid position opens a screen.
        switch (transfers.get(position)) {
            case "PHYSICAL_PERSON_TRANSFER":
                getMvpView().showIndividualTransferScreen(mSelectedBaseProduct, isTemplateMode);
                break;
            case "LEGAL_PERSON_TRANSFER":
                getMvpView().showLegalTransferScreen(mSelectedBaseProduct, isTemplateMode);
                break;
            case "BUDGET_TRANSFER":
                getMvpView().showBudgetTransferScreen(mSelectedBaseProduct, isTemplateMode);
                break;
        }
    }


    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // Expects the product first and the flag second, as the fragment's getArgs passes
            // them; the flag is unboxed from a Boolean, so a null there would throw.
            mSelectedBaseProduct = (BaseProduct) arguments[0];
            isTemplateMode = (boolean) arguments[1];
        }
    }

    @Override
    public void onEvent(Event event) {

    }
}
