/*
 * Backs the product-picking screen. setArguments receives the flags, the optional JSON-encoded
 * product lists and the minimum amount. onCreate then either restores state from a Bundle or goes
 * straight to initView. initView fetches from the data source manager only those lists that were
 * not passed in and whose show flag is set, and hands all three to the view. selectProduct returns
 * the chosen account, card or credit to the view through setResult. setArguments must run before
 * onCreate, since initView reads minAmount and the flags that it sets.
 */
package com.melrinia.rncbbeta.main.sbp.selectproduct.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.selectproduct.ISbpSelectProductContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SbpSelectProductPresenter extends BasePresenter<ISbpSelectProductContract.View> implements ISbpSelectProductContract.Presenter {
    /**
     * Ключи для сохранения данных при повороте экрана.
     */
    private static final String SAVE_BASE_PRODUCT_DATA = "SbpSelectProductPresenter.SAVE_BASE_PRODUCT_DATA";
    private static final String SAVE_IS_TRANSFER = "SbpSelectProductPresenter.SAVE_IS_TRANSFER";
    private static final String SAVE_IS_CREDIT_CARD = "SbpSelectProductPresenter.SAVE_IS_CREDIT_CARD";
    private static final String SAVE_IS_ONLY_CARD = "SbpSelectProductPresenter.SAVE_IS_ONLY_CARD";
    private static final String SAVE_MIN_AMOUNT = "SbpSelectProductPresenter.SAVE_MIN_AMOUNT";

    /**
     * Takes no dependencies; all state arrives through setArguments or the restored Bundle.
     */
    @Inject
    public SbpSelectProductPresenter() {}

    private boolean isTransfer;

    private BaseProduct mBaseProduct;

    private boolean isCreditCard;

    private boolean isShowCards;

    private boolean isShowAccounts;

    private boolean isShowCredits;

    private boolean isShowChildCards;

    /**
     * Boxed value that initView unboxes whenever cards or accounts are fetched, so it must be
     * non-null in that case; saveInstanceState also unboxes it when saving.
     */
    private Double minAmount;

    private List<Card> cards;
    private List<Account> accounts;
    private List<Credit> credits;

    /* override методы */

    @Override // IBaseMvpPresenter
    public void detachView() {
        // Only the base product is dropped here; the lists and flags remain, so a later initView
        // reuses any lists already loaded instead of fetching them again.
        mBaseProduct = null;

        super.detachView();
    }

    @Override // IBasePresenter
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override // IBasePresenter
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mBaseProduct = savedInstanceState.getParcelable(SAVE_BASE_PRODUCT_DATA);
        isTransfer = savedInstanceState.getBoolean(SAVE_IS_TRANSFER);
        isCreditCard = savedInstanceState.getBoolean(SAVE_IS_CREDIT_CARD);
        isShowCards = savedInstanceState.getBoolean(SAVE_IS_ONLY_CARD);
        // getDouble gives 0.0 when the key is absent from the Bundle.
        minAmount = savedInstanceState.getDouble(SAVE_MIN_AMOUNT);

        initView();
    }

    @Override // IBasePresenter
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_BASE_PRODUCT_DATA, mBaseProduct);
        outState.putBoolean(SAVE_IS_TRANSFER, isTransfer);
        outState.putBoolean(SAVE_IS_CREDIT_CARD, isCreditCard);
        outState.putBoolean(SAVE_IS_ONLY_CARD, isShowCards);
        outState.putDouble(SAVE_MIN_AMOUNT, minAmount);
    }

    private void initView() {
        /* получение данных и вызов методов View для их вывода */
        if (cards == null) {
            if (isShowCards) {
                cards = getDataManager().getDataSourceManager().getEnabledCardList(minAmount.doubleValue(), isCreditCard, isShowChildCards);
            } else cards = null;
        }

        if (accounts == null) {
            if (isShowAccounts) {
                accounts = getDataManager().getDataSourceManager().getAccountsWithDebitsForPayment(minAmount.doubleValue());
            } else accounts = null;
        }

        if (credits == null) {
            if (isShowCredits) {
                credits = getDataManager().getDataSourceManager().getCreditList();
            } else credits = null;
        }

        // Any of the three lists may be null at this point.
        getMvpView().initView(cards, accounts, credits);
    }

    @Override // ISbpSelectProductContract.Presenter
    public void selectProduct(Account selectedAccount, Card selectedCard, Credit selectedProductStatus) {
        getMvpView().setResult(selectedAccount, selectedCard, selectedProductStatus);
    }

    @Override // DialogFragmentPresenter
    @SuppressWarnings("unchecked")
    public void setArguments(Object... objects) {
        // Arguments are positional and all eleven slots, indexes 0 to 10, are read; the boolean
        // casts unbox, so a null at index 1 to 5 or at 10 throws.
        if (objects != null) {
            /* получение аргументов */
            mBaseProduct = (BaseProduct) objects[0]; // базовый продукт для переводов и платежей
            isTransfer = (boolean) objects[1]; // true - для переводов / false - для платежей
            isCreditCard = (boolean) objects[2]; // для показа кредитных карт
            isShowCards = (boolean) objects[3]; // для показа карт
            isShowAccounts = (boolean) objects[4]; // для показа счетов
            isShowCredits = (boolean) objects[5]; // для показа кредитов
            // Slots 6 to 8 hold JSON strings that Gson parses into ArrayLists; a null slot leaves
            // that list for initView to fetch.
            if (objects[6] == null) {
                cards = null;
            }
            else cards = new Gson().fromJson((String) objects[6], new TypeToken<ArrayList<Card>>(){}.getType());
            if (objects[7] == null) {
                accounts = null;
            }
            else accounts = new Gson().fromJson((String) objects[7], new TypeToken<ArrayList<Account>>(){}.getType());
            if (objects[8] == null) {
                credits = null;
            }
            else credits = new Gson().fromJson((String) objects[8], new TypeToken<ArrayList<Credit>>(){}.getType());
            // A null here is only workable if initView fetches neither cards nor accounts.
            minAmount = (Double) objects[9];
            isShowChildCards = (boolean) objects[10];
        }
    }
}
