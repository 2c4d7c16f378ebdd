/*
 * Feeds the product picker screen the card, account and credit lists to show and passes the user's
 * pick back to the view. setArguments fills the flags and any preset lists. onCreate, on first
 * creation or after a restore, then runs initView. initView loads only the lists that are still
 * missing and whose show flag is set, then hands all three to the view. selectProduct relays a
 * choice unchanged to setResult, and four fields travel through the saved-state Bundle.
 */
package com.melrinia.rncbbeta.main.selectproductnew.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.selectproductnew.ISelectProductNewContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SelectProductNewPresenter extends BasePresenter<ISelectProductNewContract.View>
        implements ISelectProductNewContract.Presenter {
    
    /**
     * Bundle keys used by saveInstanceState and restoreInstanceState; isShowCards is stored under
     * the ONLY_CARD key.
     */
    private final static String SAVE_BASE_PRODUCT_DATA = "SelectProductPresenter.SAVE_BASE_PRODUCT_DATA";
    private final static String SAVE_IS_CREDIT_CARD = "SelectProductPresenter.SAVE_IS_CREDIT_CARD";
    private final static String SAVE_IS_ONLY_CARD = "SelectProductPresenter.SAVE_IS_ONLY_CARD";
    private final static String SAVE_MIN_AMOUNT = "SelectProductPresenter.SAVE_MIN_AMOUNT";
    
    /**
     * Passed to the card query when it is a Card and to the account query when it is an Account,
     * otherwise null is passed.
     */
    private BaseProduct mBaseProduct;
    private boolean isCreditCard;
    private boolean isShowCards;
    private boolean isShowAccounts;
    /**
     * Boxed, so setArguments may store null here; the value is forwarded to both the card and the
     * account query.
     */
    private Double minAmount;
    private boolean isShowCredits;
    private boolean isShowChildCards;
    
    private List<Account> accounts;
    private List<Card> cards;
    private List<Credit> credits;
    
    @Inject
    public SelectProductNewPresenter() {
    }
    
    @Override
    public void detachView() {
        mBaseProduct = null;
        super.detachView();
    }
    
    @Override
    public void onCreate(Bundle savedState) {
        // On restore, the saved fields are read first and restoreInstanceState calls initView
        // itself, so either branch builds the view once. On first creation setArguments must run
        // before this, or every flag is false and all lists stay null.
        if (savedState != null) {
            restoreInstanceState(savedState);
        } else {
            initView();
        }
    }
    
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Only these four fields are read back; the lists and the other flags keep whatever this
        // presenter instance already holds.
        mBaseProduct = savedInstanceState.getParcelable(SAVE_BASE_PRODUCT_DATA);
        isCreditCard = savedInstanceState.getBoolean(SAVE_IS_CREDIT_CARD);
        isShowCards = savedInstanceState.getBoolean(SAVE_IS_ONLY_CARD);
        minAmount = savedInstanceState.getDouble(SAVE_MIN_AMOUNT);
        initView();
    }
    
    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_BASE_PRODUCT_DATA, mBaseProduct);
        outState.putBoolean(SAVE_IS_CREDIT_CARD, isCreditCard);
        outState.putBoolean(SAVE_IS_ONLY_CARD, isShowCards);
        outState.putDouble(SAVE_MIN_AMOUNT, minAmount);
    }
    
    // Lists passed in the arguments take precedence; missing ones are loaded from the data source
    private void initView() {
        if (cards == null) {
            // A list is loaded only when its show flag is set; otherwise it stays null and reaches
            // the view as null.
            cards = isShowCards
                    ? getDataManager().getDataSourceManager().getEnabledCardsWithoutProduct(
                    mBaseProduct != null && mBaseProduct instanceof Card ? (Card) mBaseProduct : null,
                    minAmount, isCreditCard, isShowChildCards)
                    : null;
        }
        
        if (accounts == null) {
            accounts = isShowAccounts
                    ? getDataManager().getDataSourceManager().getAccountsWithDebitsForPaymentWithoutProduct(
                    mBaseProduct != null && mBaseProduct instanceof Account ? (Account) mBaseProduct : null,
                    minAmount)
                    : null;
        }
        
        if (credits == null) {
            credits = isShowCredits ? getDataManager().getDataSourceManager().getCreditList() : null;
        }
        // Requires an attached view, since getMvpView is called without a check.
        getMvpView().initView(cards, accounts, credits);
    }
    
    @Override
    public void selectProduct(Account selectedAccount, Card selectedCard, Credit credit) {
        getMvpView().setResult(selectedAccount,selectedCard,credit);
    }
    
    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // Expects at least ten arguments in a fixed order. These are the product, flags for
            // credit card, cards, accounts and credits, JSON strings for cards, accounts and
            // credits, the minimum amount and the child-card flag. Boolean slots must hold
            // non-null Booleans or unboxing throws.
            mBaseProduct = (BaseProduct) arguments[0];
            isCreditCard = (boolean) arguments[1];
            isShowCards = (boolean) arguments[2];
            isShowAccounts = (boolean) arguments[3];
            isShowCredits = (boolean) arguments[4];
            
            String cardsArrayList = (String) arguments[5];
            // Gson needs the TypeToken to learn the list's element type; a null string leaves the
            // field null for initView to fill.
            cards = cardsArrayList != null
                    ? new Gson().fromJson(cardsArrayList, new TypeToken<ArrayList<Card>>() {
            }.getType())
                    : null;
            
            String accountsArrayList = (String) arguments[6];
            accounts =
                    accountsArrayList != null ? new Gson().fromJson(accountsArrayList, new TypeToken<ArrayList<Account>>() {
                    }.getType()) : null;
            
            String creditsArrayList = (String) arguments[7];
            credits = creditsArrayList != null
                    ? new Gson().fromJson(creditsArrayList, new TypeToken<ArrayList<Credit>>() {
            }.getType())
                    : null;
            
            minAmount = (Double) arguments[8];
            isShowChildCards = (boolean) arguments[9];
        }
    }
    
}
