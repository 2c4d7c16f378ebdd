/*
 * Backs a card-and-account picker: it keeps a product context and three flags, asks the data
 * source manager for enabled cards and, unless isOnlyCard is set, enabled accounts, and passes
 * both lists to the view. On a fresh start setArguments must run before onCreate, because onCreate
 * then builds the lists straight from those fields; after recreation the fields come from the
 * saved bundle. A picked item is unwrapped into its Card or Account and handed back through
 * setResult.
 */
package com.melrinia.rncbbeta.main.selectproduct.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.AccountItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.CardItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.selectproduct.ISelectProductContract;

import javax.inject.Inject;

@ConfigPersistent
public class SelectProductPresenter extends BasePresenter<ISelectProductContract.View>
        implements ISelectProductContract.Presenter{

    private BaseProduct mBaseProduct;
    private boolean isTransfer;
    private boolean isCreditCard;
    /**
     * When true, initView sends null as the account list, so only cards are offered.
     */
    private boolean isOnlyCard;

    private static final String SAVE_BASE_PRODUCT_DATA = "SelectProductPresenter.SAVE_BASE_PRODUCT_DATA";
    private static final String SAVE_IS_TRANSFER = "SelectProductPresenter.SAVE_IS_TRANSFER";
    private static final String SAVE_IS_CREDIT_CARD = "SelectProductPresenter.SAVE_IS_CREDIT_CARD";
    private static final String SAVE_IS_ONLY_CARD = "SelectProductPresenter.SAVE_IS_ONLY_CARD";

    @Inject
    public SelectProductPresenter() {
    }

    private void initView() {
        if (isOnlyCard) {
            getMvpView().initView(getDataManager().getDataSourceManager()
                            .getEnabledCardList(mBaseProduct, isCreditCard),
                    null);
        } else {
            getMvpView().initView(getDataManager().getDataSourceManager()
                            .getEnabledCardList(mBaseProduct, isCreditCard),
                    getDataManager().getDataSourceManager()
                            .getEnableAccountList(mBaseProduct, isTransfer, isCreditCard));
        }
    }

    @Override
    public void cardOrAccountSelected(BaseProductItem baseProductItem) {
        // item type 2 is a card, item type 1 is an account
        switch (baseProductItem.getType()) {
            // Any other type matches no case, so setResult is never called for it.
            case 2:
                // Relies on type 2 items being CardItem; any other class here throws
                // ClassCastException.
                Card card = ((CardItem) baseProductItem).getCard();
                getMvpView().setResult(card);
                break;
            case 1:
                Account account = ((AccountItem) baseProductItem).getAccount();
                getMvpView().setResult(account);
                break;
        }
    }

    @Override
    public void detachView() {
        mBaseProduct = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved values win over whatever setArguments stored earlier, since restoreInstanceState
        // overwrites every field before building the lists.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mBaseProduct = savedInstanceState.getParcelable(SAVE_BASE_PRODUCT_DATA);
        isTransfer = savedInstanceState.getBoolean(SAVE_IS_TRANSFER);
        isCreditCard = savedInstanceState.getBoolean(SAVE_IS_CREDIT_CARD);
        isOnlyCard = savedInstanceState.getBoolean(SAVE_IS_ONLY_CARD);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Keys must match restoreInstanceState; a missing key restores false flags and a null
        // product.
        outState.putParcelable(SAVE_BASE_PRODUCT_DATA, mBaseProduct);
        outState.putBoolean(SAVE_IS_TRANSFER, isTransfer);
        outState.putBoolean(SAVE_IS_CREDIT_CARD, isCreditCard);
        outState.putBoolean(SAVE_IS_ONLY_CARD, isOnlyCard);
    }

    @Override
    public void setArguments(Object... args) {
        // A null array leaves the fields as they were; otherwise four entries are expected in the
        // order product, isTransfer, isCreditCard, isOnlyCard, and a null flag fails when unboxed.
        if (args != null) {
            mBaseProduct = ((BaseProduct) args[0]);
            isTransfer = (boolean) args[1];
            isCreditCard = (boolean) args[2];
            isOnlyCard = (boolean) args[3];
        }
    }
}
