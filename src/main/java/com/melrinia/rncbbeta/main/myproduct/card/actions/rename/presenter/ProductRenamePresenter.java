/*
 * Drives the rename screen for a card or an account. setArguments supplies the product, or
 * onCreate restores it from StateManager; onCreate then swaps it for the data source's current
 * copy and hands it to the view. btnRenameClicked sends a rename request, and its outcome comes
 * back through onEvent on the event bus, matched to this screen by the view's unique id and then
 * dispatched by action code. On success the cached product and its list are updated, a list-update
 * event is posted and the view goes back. setArguments must run before onCreate, because initView
 * and every rename path read baseProduct.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.Alias;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.account.detail.event.AccountListUpdateEvent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.IProductRenameContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.event.CardListUpdateEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ProductRenamePresenter extends BaseEventBusPresenter<IProductRenameContract.View> implements IProductRenameContract.Presenter {
    /**
     * Key under which baseProduct is kept in the StateManager singleton between saveInstanceState
     * and restoreInstanceState; destroyObject deletes it.
     */
    private final static String SAVE_CARD_DATA = "ProductRenamePresenter.SAVE_CARD_DATA";

    /**
     * Product being renamed; its runtime type, Card or Account, selects the request, the FAQ menu
     * visibility and the success handling.
     */
    private BaseProduct baseProduct;
    /**
     * Handle of the latest rename request, released through undisposable when its success or
     * failure event arrives.
     */
    private Disposable mDisposable;
    /**
     * Handle of the FAQ request, handled the same way as mDisposable but under GET_FAQ_PAGE
     * events.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Name sent in the last rename request, kept so the success handler writes the same alias into
     * the cached product.
     */
    private String productName;
    private List<Account> accounts;


    @Inject
    public ProductRenamePresenter() {
        this.mDisposable = Disposables.empty();
    }

    /**
     * Refreshes baseProduct from the data source before the view draws it, so the screen shows
     * stored data instead of the object passed as an argument.
     */
    private void initView() {
        updateBaseProduct();
        getMvpView().initView(baseProduct);
    }

    /**
     * Shows progress and sends the alias for the account id; the result later reaches onEvent as
     * RENAME_ACCOUNT_ACTION, tagged with this view's unique id, and addDisposable registers the
     * subscription with the base presenter.
     */
    private void renameAccount() {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().renameAccount(String.valueOf(baseProduct.getId()),
                new Alias(productName),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.RENAME_ACCOUNT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Card counterpart of renameAccount, reported back under RENAME_CARD_ACTION.
     */
    private void renameCard() {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().renameCard(String.valueOf(baseProduct.getId()),
                new Alias(productName),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.RENAME_CARD_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Cards are looked up by id among enabled cards, and accounts by a case-insensitive number
     * match over the combined account and debit list, where the first match wins. If no match is
     * found, the current object stays.
     */
    private void updateBaseProduct() {
        if (baseProduct instanceof Card) {
            if (getDataManager().getDataSourceManager().getEnableCardById(baseProduct.getId(), true) != null) {
                baseProduct = getDataManager().getDataSourceManager().getEnableCardById(baseProduct.getId(), true);
            }
        } else if (baseProduct instanceof Account) {
            if (!ObjectUtils.isEmpty(getDataManager().getDataSourceManager().getAccountAndDebitList())) {
                for (Account account : getDataManager().getDataSourceManager().getAccountAndDebitList()) {
                    if (account.getNumber().equalsIgnoreCase(baseProduct.getNumber())) {
                        baseProduct = account;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Examples: "abc" enables confirm, "" disables it, and " abc" makes the view set "abc" without
     * touching the button, so the button state is settled on a later call with the rewritten text.
     */
    @Override
    public void validateName(String newName) {
        if (newName.length() > 0) {
            if (newName.startsWith(" ")) {
                getMvpView().setName(newName.trim());
            } else {
                getMvpView().enableBtnConfirm(true);
            }
        } else {
            getMvpView().enableBtnConfirm(false);
        }
    }

    /**
     * The name is stored before the request because the success handler reads this field; a
     * product that is neither Account nor Card sends nothing.
     */
    @Override
    public void btnRenameClicked(String productName) {
        this.productName = productName;
        if (baseProduct instanceof Account) {
            renameAccount();
        } else if (baseProduct instanceof Card) {
            renameCard();
        }
    }

    @Override
    public void destroyObject() {
        // Drops the saved product from the shared StateManager when the presenter is destroyed for
        // good.
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
    }

    @Override
    public void detachView() {
        // Clears the references held for the attached view before the base class detaches it.
        mDisposable = null;
        faqPageDisposable = null;
        baseProduct = null;
        productName = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // The FAQ item is shown only for a card, and only when app info exists and its tag list
        // contains card_action_rename; every other case hides it.
        AppInfo appInfo = getDataManager().getAppInfo();
        if (appInfo != null) {
            boolean isFaqPageEnableForScreen = false;
            if (baseProduct instanceof Card) {
                isFaqPageEnableForScreen = getDataManager().getAppInfo().isContainsTagInTagList("card_action_rename");
            } else if (baseProduct instanceof Account) {
                // accounts have no FAQ page, the menu item stays hidden
            }
            getMvpView().showFaqPageMenuItem(isFaqPageEnableForScreen);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring first lets a recreated screen refresh the product saved in StateManager before
        // initView reads it.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }


    @Override
    public void onEvent(Event event) {
        // Events for other screens are ignored; this id is the same one passed into each request
        // controller.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.RENAME_ACCOUNT_ACTION: // account rename
                            // Releases the finished request, then writes the new alias onto the
                            // shared product before its list position is looked up.
                            undisposable(mDisposable);
                            ((Account) baseProduct).setAlias(productName);
                            ((Account) baseProduct).setHasAlias(true);
                            // position stays -1 for any type other than PDEPOSIT or PCURRENT, and
                            // whenever the lookup returns -1; either case shows the universal
                            // error message instead of going back.
                            int position = -1;
                            if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                                position = getDataManager().getDataSourceManager().getRealPositionForDebitObject((Account) baseProduct);
                            } else if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                                position = getDataManager().getDataSourceManager().getRealPositionForAccountObject((Account) baseProduct);
                            }
                            // Example: a PDEPOSIT account found at debit position 2 is written
                            // back into slot 2 of the debit list, AccountListUpdateEvent is posted
                            // to bus listeners, and the dialog closes before back().
                            if (position != -1) {
                                if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                                    getDataManager().getDataSourceManager().updateDebitList(position, (Account) baseProduct);
                                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                                    getDataManager().getDataSourceManager().updateAccountList(position, (Account) baseProduct);
                                }
                                getEventBusController().notifyEvent(new AccountListUpdateEvent());
                                getMvpView().completeProgressDialog();
                                getMvpView().back();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                        case Action.RENAME_CARD_ACTION: // card rename
                            undisposable(mDisposable);
                            ((Card) baseProduct).setAlias(productName);
                            ((Card) baseProduct).setHasAlias(true);
                            // Cards are written back by id, so no position lookup is needed; the
                            // posted event carries the renamed card with the CARD_RENAME kind.
                            getDataManager().getDataSourceManager().updateCardById((Card) baseProduct);
                            getEventBusController().notifyEvent(new CardListUpdateEvent(CardListUpdateEvent.CARD_RENAME, (Card) baseProduct));
                            getMvpView().completeProgressDialog();
                            getMvpView().back();
                            break;
                        case Action.GET_FAQ_PAGE: // FAQ page
                            undisposable(faqPageDisposable);
                            // The payload is cast straight to FaqPageResponse; with a null or
                            // empty slide list nothing is shown and only the progress dialog
                            // closes.
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                //показать слайды если они есть
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // Both rename actions share one failure path: the server message or the
                        // throwable goes into the error dialog, while unauthorized and logout
                        // close the dialog before the view handles the session.
                        case Action.RENAME_ACCOUNT_ACTION:
                        case Action.RENAME_CARD_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // An unauthorized FAQ request closes the progress dialog with the
                            // support's unauthorized message.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openFaqPageScreen() {
        // Requests FAQ slides for the card_action_rename tag through the support API controller;
        // the reply reaches onEvent as GET_FAQ_PAGE.
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("card_action_rename",
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_FAQ_PAGE,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The Bundle is not read; the product comes back from the StateManager singleton under
        // SAVE_CARD_DATA.
        baseProduct = StateManager.getInstance().getData(SAVE_CARD_DATA, BaseProduct.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stores the product in the StateManager singleton rather than in the Bundle.
        StateManager.getInstance().setData(SAVE_CARD_DATA, baseProduct);
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is used and must be a BaseProduct; a null array leaves
        // baseProduct unchanged.
        if (args != null) {
            baseProduct = (BaseProduct) args[0];
        }
    }
}
