/*
 * Decides what the account-management screen does for rename and close requests, using a product
 * handed in through setArguments. Across recreation, the product is kept in the StateManager
 * singleton under a fixed key and the name string in the Bundle; destroyObject deletes both
 * StateManager entries. A close request passes two checks in order, the account's closing flag and
 * then a currency-and-balance rule, before the view opens the close screen.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseErrorHandlingPresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.IAccountActionsManagementContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import javax.inject.Inject;

@ConfigPersistent
public class AccountActionsManagementPresenter extends BaseErrorHandlingPresenter<IAccountActionsManagementContract.View>
                                               implements IAccountActionsManagementContract.Presenter {

    //region -------------- Constants ------------------------------------------
    private static final String SAVE_ACCOUNT_DATA = "AccountActionsManagementPresenter.SAVE_ACCOUNT_DATA";
    private static final String SAVE_ACCOUNT_NAME = "AccountActionsManagementPresenter.SAVE_ACCOUNT_NAME";
    //endregion

    //region -------------- Fields ---------------------------------------------
    private BaseProduct baseProduct;
    private String accountName;
    //endregion

    @Inject
    public AccountActionsManagementPresenter() {
    }

    //region -------------- Private methods -----------------------------------
    private boolean checkClosing() {
        // Casts without a type check, so a non-null baseProduct must be an Account here; any other
        // BaseProduct throws ClassCastException, while null passes through unchecked.
        if (baseProduct != null && !((Account) baseProduct).getAllowClosing()) {
            getMvpView().showInfoDialog(FieldConverter.getString(R.string.info_unavailable_close_account));
            return false;
        }

        return true;
    }
    //endregion

    //region -------------- Implements ---------------------------------------
    @Override
    public void checkBalance() {
        // The closing flag is checked first, so an account that forbids closing shows that message
        // even with a zero balance.
        if (!checkClosing()) return;

        if(baseProduct != null) {
            // Only a non-RUR account with a positive balance is refused, and the code comparison
            // ignores case. For example, USD with balance 10 shows account_close_error, while rur
            // with balance 10 and USD with balance 0 both open the close screen.
            if ((!baseProduct.getCurrencyCode().equalsIgnoreCase("RUR")) && (baseProduct.getBalance() > 0)) {
                getMvpView().showInfoDialog(FieldConverter.getString(R.string.account_close_error));
            } else {
                openCloseAccountScreen();
            }
        } else {
            openCloseAccountScreen();
        }
    }

    @Override
    public void destroyObject() {
        // Removes what saveInstanceState wrote to StateManager, so a later restore cannot pick up
        // this product.
        StateManager.getInstance().deleteState(SAVE_ACCOUNT_DATA);
        StateManager.getInstance().deleteState(SAVE_ACCOUNT_NAME);
    }

    @Override
    public void detachView() {
        baseProduct = null;
        accountName = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start keeps the product already set by setArguments; only on recreation does the
        // StateManager copy replace it.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {

        // getMvpView() must be non-null here, so events can only be handled while a view is
        // attached.
        if(event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {

                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                switch (event.getActionCode()) {

                }
                break;
        }
    }

    public void openCloseAccountScreen() {
        getMvpView().showCloseAccountScreen((Account)baseProduct);
    }

    @Override
    public void openRenameAccountScreen() {
        if(baseProduct != null) {
            getMvpView().showRenameAccountScreen(baseProduct);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);

        // The product is read from StateManager and the name from the Bundle, matching where
        // saveInstanceState put each.
        baseProduct = StateManager.getInstance().getData(SAVE_ACCOUNT_DATA, BaseProduct.class);
        accountName = savedInstanceState.getString(SAVE_ACCOUNT_NAME);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        super.saveInstanceState(outState);

        StateManager.getInstance().setData(SAVE_ACCOUNT_DATA, baseProduct, BaseProduct.class);
        outState.putString(SAVE_ACCOUNT_NAME, accountName);
    }

    @Override
    public void setArguments(Object... args) {
        super.setArguments(args);

        // Only the first argument is used, and it must be a BaseProduct or null; calling with no
        // arguments throws ArrayIndexOutOfBoundsException.
        baseProduct = (BaseProduct) args[0];
    }

    @Override
    public void updateData() {
        getEventBusController().notifyEvent(new UpdateProductEvent());
    }
    //endregion
}
