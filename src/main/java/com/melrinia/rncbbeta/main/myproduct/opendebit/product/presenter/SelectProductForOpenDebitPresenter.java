/*
 * Holds the selection rules for a bottom-sheet list of cards and accounts that can fund or receive
 * an open-debit operation. The view passes currency codes, amounts and a source/target flag
 * through setArguments, and onCreate then either restores them from a saved Bundle or uses them
 * directly. Both paths end in initView, which asks the data source manager for matching cards and
 * accounts and hands both lists to the view. A tapped item is unwrapped into its Account or Card
 * and returned through the view's setResult.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.AccountItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.CardItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.ISelectProductForOpenDebitContract;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class SelectProductForOpenDebitPresenter extends BasePresenter<ISelectProductForOpenDebitContract.View> implements ISelectProductForOpenDebitContract.Presenter {
    /**
     * Bundle keys carry the class-name prefix so they do not clash with other keys in the same
     * saved-state Bundle.
     */
    private static final String SAVE_AMOUNT = "SelectProductForOpenDebitPresenter.SAVE_AMOUNT";
    private static final String SAVE_CURRENCY = "SelectProductForOpenDebitPresenter.SAVE_CURRENCY";
    private static final String SAVE_IS_SOURCE_PRODUCT = "SelectProductForOpenDebitPresenter.SAVE_IS_SOURCE_PRODUCT";

    private ArrayList<String> currency;
    private ArrayList<String> amount;
    /**
     * Chooses the filter in initView: true filters by both amount and currency, false by currency
     * only.
     */
    private boolean isSourceProduct;

    @Inject
    public SelectProductForOpenDebitPresenter() {
    }

    /**
     * Needs the view attached and the three fields set first, either by setArguments or by
     * restoreInstanceState.
     */
    private void initView() {
        if (isSourceProduct) {
            ArrayList<Card> cardList = getDataManager().getDataSourceManager().getEnabledCardListForOpenAccount(amount, currency);
            ArrayList<Account> accountList = getDataManager().getDataSourceManager().getEnabledAccountListForOpenAccount(amount, currency);
            getMvpView().initView(isSourceProduct, cardList, accountList);
        } else {
            // The literal true is passed as given; the amount list plays no part in this branch.
            ArrayList<Card> cardList = getDataManager().getDataSourceManager().getEnabledCardListForOpenAccountWithCurrency(true, currency);
            ArrayList<Account> accountList = getDataManager().getDataSourceManager().getEnabledAccountListForOpenAccountWithCurrency(currency);
            getMvpView().initView(isSourceProduct, cardList, accountList);
        }
    }


    /**
     * Any type code other than 1 or 2 falls through the switch, so no result is sent and the
     * dialog stays open.
     */
    @Override
    public void cardOrAccountSelected(BaseProductItem object) {
        // 1 - account item, 2 - card item
        switch (object.getType()) {
            case 1:
                Account account = ((AccountItem) object).getAccount();
                getMvpView().setResult(account);
                break;
            case 2:
                Card card = ((CardItem) object).getCard();
                getMvpView().setResult(card);
                break;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A non-null Bundle means the screen is being recreated. The saved fields then replace
        // whatever setArguments stored before initView runs.
        if (bundle != null) {
            restoreInstanceState(bundle);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        // Keys are read independently. A missing boolean key gives false, which switches initView
        // to the currency-only branch.
        currency = bundle.getStringArrayList(SAVE_CURRENCY);
        isSourceProduct = bundle.getBoolean(SAVE_IS_SOURCE_PRODUCT);
        amount = bundle.getStringArrayList(SAVE_AMOUNT);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putStringArrayList(SAVE_CURRENCY, currency);
        bundle.putBoolean(SAVE_IS_SOURCE_PRODUCT, isSourceProduct);
        bundle.putStringArrayList(SAVE_AMOUNT, amount);
    }

    /**
     * Argument order is fixed: currency list, amount list, then the boolean. The casts are
     * unchecked, so a wrong order fails at runtime. A null array leaves the previous values in
     * place.
     */
    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            currency = (ArrayList<String>) arguments[0];
            amount = (ArrayList<String>) arguments[1];
            isSourceProduct = (boolean) arguments[2];
        }
    }
}
