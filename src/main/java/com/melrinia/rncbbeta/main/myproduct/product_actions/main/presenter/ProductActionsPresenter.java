/*
 * Presenter for a product actions screen that holds one product, an optional credit and operation
 * filter data, and passes them to the view when a tab or the actions menu is opened; it also loads
 * FAQ slides for the product type. Data arrives through setArguments, is kept across recreation in
 * the StateManager under the SAVE_* keys, and is removed from it in destroyObject. FAQ loading is
 * asynchronous: openFaqScreen starts a request whose result comes back through onEvent as an event
 * bus message, which then completes or fails the progress dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.IProductActionsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@ConfigPersistent
public class ProductActionsPresenter extends BaseEventBusPresenter<IProductActionsContract.View>
        implements IProductActionsContract.Presenter {

    /**
     * Keys under which saveInstanceState stores the fields in the StateManager; destroyObject
     * deletes all three.
     */
    public static final String SAVE_BASE_PRODUCT = "ProductActionsPresenter.SAVE_BASE_PRODUCT";
    public static final String SAVE_OPERATION_FILTER_DATA = "ProductActionsPresenter.SAVE_OPERATION_FILTER_DATA";
    public static final String SAVE_CREDIT = "ProductActionsPresenter.SAVE_CREDIT";

    private BaseProduct baseProduct;
    private Credit mCredit;
    private OperationFilterData mOperationFilterData;

    /**
     * The FAQ request in flight, disposed by onEvent once its success or failure arrives.
     */
    private Disposable disposable;

    @Inject
    public ProductActionsPresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CREDIT);
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
    }

    @Override
    public void detachView() {
        // Fields are cleared before the base class detaches the view; state that must survive
        // recreation lives in the StateManager, not here.
        disposable = null;
        baseProduct = null;
        mCredit = null;
        mOperationFilterData = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // The FAQ menu item is shown only when the help tag matching the product type is in the
        // app info tag list. Without app info, or for an account type other than PCURRENT or
        // PDEPOSIT, it stays hidden. A product takes priority, so the credit tag is checked only
        // when baseProduct is null.
        boolean isFaqPageEnable = false;

        if (getDataManager().getAppInfo() != null && baseProduct != null) {
            if (baseProduct instanceof Card) {
                isFaqPageEnable = getDataManager().getAppInfo().isContainsTagInTagList("action_card_detail");
            } else if (baseProduct instanceof Account) {

                if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                    isFaqPageEnable = getDataManager()
                            .getAppInfo()
                            .isContainsTagInTagList("action_account_detail");

                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                    isFaqPageEnable = getDataManager()
                            .getAppInfo()
                            .isContainsTagInTagList("action_deposit_detail");

                }

            }
        } else if (getDataManager().getAppInfo() != null && mCredit != null){
            isFaqPageEnable = getDataManager().getAppInfo().isContainsTagInTagList("action_credit_detail");
        }

        getMvpView().showFaqPageMenuItem(isFaqPageEnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        // The management tab is the default, opened on first creation and after a restore alike.
        openManagementTab();
    }

    @Override
    public void onEvent(Event event) {
        // Ignores events whose id differs from this view's unique device id, so only responses to
        // requests tagged with that id in openFaqScreen are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_FAQ_PAGE:
                            undisposable(disposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) successRequestData.getData().getValue();
                            // The dialog opens only for a non-empty slide list, but the progress
                            // dialog is completed either way.
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty())
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_FAQ_PAGE:
                            undisposable(disposable);
                            // The helpdesk API's unauthorized answer shows its message like a
                            // default error.
                            switch (failRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                // A request error carries a throwable instead of server error
                                // data.
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openFaqScreen() {
        // Picks the help tag the same way initOptionMenu does, so the request matches the tag that
        // enabled the menu item. With neither a product nor a credit, nothing happens and no
        // progress dialog starts.
        if (baseProduct != null) {
            getMvpView().startProgressDialog();
            String helpTag = null;

            if (baseProduct instanceof Card) {
                helpTag = "action_card_detail";
            } else if (baseProduct instanceof Account) {
                if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                    helpTag = "action_account_detail";
                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                    helpTag = "action_deposit_detail";
                }
            }

            disposable = getDataManager()
                    .getRequestManager()
                    .getFaqPage(
                            helpTag,
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.GET_FAQ_PAGE,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );

            // Handed to the base presenter through addDisposable as well as kept in the field for
            // onEvent to dispose.
            addDisposable(disposable);

        } else if (mCredit != null) {
            getMvpView().startProgressDialog();
            disposable = getDataManager()
                    .getRequestManager()
                    .getFaqPage(
                            "action_credit_detail",
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.GET_FAQ_PAGE,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );

            addDisposable(disposable);
        }
    }

    @Override
    public void openInfoTab() {
        // Analytics events for the three tabs are sent only for credits.
        if (mCredit != null) {
            AnalyticEvents.getInstance().sendCreditActionsInfoButtonClickEvent();
        }
        getMvpView().showInfoTab(baseProduct, mOperationFilterData, mCredit);
    }

    @Override
    public void openManagementTab() {
        if (mCredit != null) {
            AnalyticEvents.getInstance().sendCreditActionsManagementButtonClickEvent();
        }
        getMvpView().showManagementTab(baseProduct, mCredit);
    }

    @Override
    public void openStatementsTab() {
        if (mCredit != null) {
            AnalyticEvents.getInstance().sendCreditActionsStatementsButtonClickEvent();
        }
        getMvpView().showStatementsTab(baseProduct, mCredit);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads back what saveInstanceState stored; the Bundle itself carries none of this data.
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        mOperationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        if (mOperationFilterData != null) {
            // restoreDate is called on the restored filter data before any tab receives it.
            mOperationFilterData.restoreDate();
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Only the product is stored with an explicit class, matching the BaseProduct.class used
        // to read it back.
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, mOperationFilterData);
    }

    @Override
    public void setArguments(Object... data) {
        super.setArguments(data);
        // Expects exactly three arguments in the order product, operation filter data, credit. A
        // wrong type fails the cast with ClassCastException, and an array shorter than three
        // throws ArrayIndexOutOfBoundsException.
        baseProduct = (BaseProduct) data[0];
        mOperationFilterData = (OperationFilterData) data[1];
        mCredit = (Credit) data[2];
    }

    @Override
    public void showProductActionsMenu() {
        getMvpView().initActionsMenu(baseProduct, mCredit);
    }
}
