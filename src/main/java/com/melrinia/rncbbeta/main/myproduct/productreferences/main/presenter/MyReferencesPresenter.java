/*
 * Loads the list of reference types, filters it against the user's products and keeps the result
 * for the order and ordered-references screens. onCreate restores saved state when a bundle is
 * present, sends an analytics event and starts the request. The response comes back later through
 * onEvent, matched by the view's unique id. When setArguments has supplied no product, the list is
 * filtered against every product the user holds; otherwise it is filtered against that one
 * product. A second request for the FAQ page follows the same event path but uses its own
 * disposable and progress dialog. Saved state lives in the StateManager singleton under three
 * string keys, which destroyObject removes.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.IMyReferencesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.ReferencesResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class MyReferencesPresenter extends BaseEventBusPresenter<IMyReferencesContract.View>
        implements IMyReferencesContract.Presenter {

    /**
     * These keys are written by saveInstanceState, read by restoreInstanceState and deleted by
     * destroyObject, so all three methods must use the same strings.
     */
    private final String SAVE_BASE_PRODUCT = "MyReferencesPresenter.SAVE_BASE_PRODUCT";
    private final String SAVE_CREDIT = "MyReferencesPresenter.SAVE_CREDIT";
    private final String SAVE_REFERENCES = "MyReferencesPresenter.SAVE_REFERENCES";

    /**
     * Holds the filtered result. It is null until the first successful response or a restore, and
     * detachView sets it back to null; both screen-opening methods pass it on as it is.
     */
    private List<Reference> references;

    /**
     * Starts as an empty disposable rather than null, so the first call to getReferencesTypes
     * hands undisposable a real object.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Kept apart from mDisposable so the FAQ request and the references request are released
     * separately; detachView does not reset it.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Set only by setArguments or a restore. When this and credit are both null, onEvent filters
     * against all products instead of one.
     */
    private BaseProduct baseProduct;
    private Credit credit;

    @Inject
    public MyReferencesPresenter() {

    }

    // Keeps only references whose product type matches a product the user has
    private List<Reference> fillByAllProducts(ReferencesResponse referencesResponse) {
        // Stream.ofNullable turns a null reference list into an empty stream, so the result is
        // then an empty list. The response object itself must not be null.
        return Stream.ofNullable(referencesResponse.getReferences())
                .filter(item -> {
                    // A card reference passes only when the user holds a card of the matching
                    // kind. Example: the user has only debit cards and the item is "CARD_CREDIT";
                    // hasDebitCard is true but the item lacks "CARD_DEBIT", so the lambda reaches
                    // the final return false. Matching uses contains, so a type string holding
                    // both markers can pass through either check.
                    if (item.getProductType().contains("CARD_CREDIT")
                            || item.getProductType().contains("CARD_DEBIT")) {
                        // A null or empty card list skips this block, and the item is dropped.
                        if (getDataManager().getDataSourceManager().getCardList() != null
                                && !getDataManager().getDataSourceManager().getCardList().isEmpty()) {
                            boolean hasCreditCard = false;
                            boolean hasDebitCard = false;

                            // The card list is scanned again for each reference item rather than
                            // once per response.
                            for (Card card : getDataManager().getDataSourceManager().getCardList()) {
                                if (card.isCreditCard()) {
                                    hasCreditCard = true;
                                } else if (!card.isCreditCard()) {
                                    hasDebitCard = true;
                                }
                            }

                            // The item is kept if any one held card kind matches; both flags may
                            // be true at once.
                            if (hasCreditCard && item.getProductType()
                                    .contains("CARD_CREDIT")) {
                                return true;
                            } else if (hasDebitCard && item.getProductType()
                                    .contains("CARD_DEBIT")) {
                                return true;
                            }
                        }
                    } else if (item.getProductType().contains("CREDIT_ACCOUNT")
                            || item.getProductType().contains("ACCOUNT_CURRENT")
                            || item.getProductType().contains("ACCOUNT_DEBIT")) {
                        if (getDataManager().getDataSourceManager().getAccountList() != null
                                && !getDataManager().getDataSourceManager().getAccountList().isEmpty()) {
                            boolean hasPCreditAccount = false;
                            boolean hasPDepositAccount = false;
                            boolean hasPCurrentAccount = false;

                            for (Account account : getDataManager().getDataSourceManager().getAccountList()) {
                                if (account.getType().equalsIgnoreCase("PCREDIT")) {
                                    hasPCreditAccount = true;
                                } else if (account.getType().equalsIgnoreCase("PDEPOSIT")) {
                                    hasPDepositAccount = true;
                                } else if (account.getType().equalsIgnoreCase("PCURRENT")) {
                                    hasPCurrentAccount = true;
                                }
                            }

                            if (hasPCreditAccount && item.getProductType().contains("CREDIT_ACCOUNT")) {
                                return true;
                            } else if (hasPDepositAccount && item.getProductType().contains("ACCOUNT_DEBIT")) {
                                return true;
                            } else {
                                return hasPCurrentAccount && item.getProductType().contains("ACCOUNT_CURRENT");
                            }
                        }
                    } else if (item.getProductType().contains("CREDIT_CAR")
                            || item.getProductType().contains("CREDIT_HOME")
                            || item.getProductType().contains("CREDIT_NAL")) {

                        // Loans are matched by their Russian localized name against three fixed
                        // strings. A name equal to none of them sets no flag, so that loan makes
                        // no item pass.
                        if (getDataManager().getDataSourceManager().getCreditList() != null
                                && !getDataManager().getDataSourceManager().getCreditList().isEmpty()) {
                            boolean hasAutoLoan = false;
                            boolean hasMortgageLoan = false;
                            boolean hasConsumerLoan = false;

                            for (Credit credit : getDataManager().getDataSourceManager().getCreditList()) {
                                // A loan without localized names or a Russian name is skipped.
                                if (credit.getLocalizedTypeNames() == null
                                        || credit.getLocalizedTypeNames().getRu() == null) {
                                    continue;
                                }
                                if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                                    hasAutoLoan = true;
                                } else if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                                    hasMortgageLoan = true;
                                } else if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                                    hasConsumerLoan = true;
                                }
                            }

                            // The checks run in order, and the last one returns its result
                            // directly, so an item containing none of the three loan markers is
                            // dropped.
                            if (hasAutoLoan && item.getProductType().contains("CREDIT_CAR")) {
                                return true;
                            } else if (hasMortgageLoan && item.getProductType().contains("CREDIT_HOME")) {
                                return true;
                            } else {
                                return hasConsumerLoan && item.getProductType().contains("CREDIT_NAL");
                            }

                        }
                    }

                    // Reached for product types outside the three groups, and when the relevant
                    // product list is null or empty, or when a card item finds no matching card.
                    return false;
                })
                .toList();
    }

    // Keeps only references that fit the product passed in the arguments
    private List<Reference> fillByOneProduct(ReferencesResponse referencesResponse) {
        // A null reference list gives an empty result here too.
        return Stream.ofNullable(referencesResponse.getReferences())
                .filter(item -> {
                    // onEvent calls this method only when one of the two fields is non-null, so
                    // this check passes on that path.
                    if (baseProduct != null || credit != null) {
                        // A Card or Account in baseProduct takes precedence, and credit is then
                        // ignored.
                        if (baseProduct instanceof Card) {
                            if (((Card) baseProduct).isCreditCard()) {
                                return item.getProductType().contains("CARD_CREDIT");
                            } else {
                                return item.getProductType().contains("CARD_DEBIT");
                            }
                        } else if (baseProduct instanceof Account) {

                            if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                                return item.getProductType().contains("ACCOUNT_DEBIT");
                            } else if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                                return item.getProductType().contains("ACCOUNT_CURRENT");
                            } else {
                                // Any account type other than PDEPOSIT or PCURRENT, including
                                // PCREDIT, selects "CREDIT_ACCOUNT" items.
                                return item.getProductType().contains("CREDIT_ACCOUNT");
                            }

                        } else {
                            // This branch is reached when baseProduct is null or is some other
                            // BaseProduct type. A credit with a missing Russian name, or a name
                            // matching none of the three strings, falls through to false, so every
                            // item is dropped.
                            if (credit != null && credit.getLocalizedTypeNames() != null
                                    && credit.getLocalizedTypeNames().getRu() != null) {
                                if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                                    return item.getProductType().contains("CREDIT_NAL");
                                } else if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                                    return item.getProductType().contains("CREDIT_CAR");
                                } else if (credit.getLocalizedTypeNames().getRu()
                                        .equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                                    return item.getProductType().contains("CREDIT_HOME");
                                }
                            }
                        }
                    }

                    return false;
                })
                .toList();
    }

    private void initView() {
        getReferencesTypes();
    }

    @Override
    public void destroyObject() {
        // Removes the three StateManager entries written by saveInstanceState.
        StateManager.getInstance().deleteState(SAVE_CREDIT);
        StateManager.getInstance().deleteState(SAVE_REFERENCES);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
    }

    @Override
    public void detachView() {
        // The product arguments and result are cleared before the base class detaches the view.
        // mDisposable becomes null, and getReferencesTypes later passes that value to
        // undisposable.
        baseProduct = null;
        credit = null;
        references = null;

        mDisposable = null;

        super.detachView();
    }

    @Override
    public void getReferencesTypes() {
        // Each startLoading is ended in onEvent by completeLoading or errorLoading, depending on
        // the outcome.
        getMvpView().startLoading();

        // The previous subscription is handed to undisposable before the field is overwritten, so
        // the reference to it is not lost.
        undisposable(mDisposable);
        // The controller stamps the response with GET_REFERENCES_TYEPS and the view's unique id.
        // onEvent uses both to route the result here.
        mDisposable = getDataManager().getRequestManager()
                .getReferencesTypes(new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_REFERENCES_TYEPS,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void initOptionMenu() {
        // The menu item is shown only when app info exists and its tag list holds the same tag
        // that openFaqPageScreen later requests.
        if(getDataManager().getAppInfo() != null) {
            boolean isVisible = getDataManager().getAppInfo().isContainsTagInTagList("user_refence_list");
            getMvpView().showFaqPageMenuItem(isVisible);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring reads from StateManager, not from the bundle's contents. The bundle only
        // signals that this is a recreation.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        AnalyticEvents.getInstance().sendOpenMyReferencesEvent();
        // A fresh request is always made, even after a restore. Its response replaces the restored
        // references, while the restored baseProduct and credit choose the filter.
        initView();
    }

    @Override
    public void onEvent(Event event) {
        // Events from requests made by other screens carry a different id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_REFERENCES_TYEPS:
                            undisposable(mDisposable);
                            // The cast assumes the payload for this action code is a
                            // ReferencesResponse.
                            ReferencesResponse referencesResponse = (ReferencesResponse) eventSuccessRequestData.getData().getValue();

                            // Example: the screen is opened with no arguments, so both fields are
                            // null and the all-products filter runs; if it is opened with a Card,
                            // only card references of that card's kind are kept.
                            if(baseProduct == null && credit == null) {
                                references = fillByAllProducts(referencesResponse);
                            } else {
                                references = fillByOneProduct(referencesResponse);
                            }

                            // Called after references is assigned, so a screen opened after
                            // loading finishes receives the filtered list.
                            getMvpView().completeLoading();
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            // The dialog appears only for a non-empty slide list, but the progress
                            // dialog is completed either way.
                            if(faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }

                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_REFERENCES_TYEPS:
                            undisposable(mDisposable);

                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    // DEFAULT_ERROR shows the message from the error data, while
                                    // REQUEST_ERROR passes the throwable itself.
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    // Unauthorized and logout responses end the loading state
                                    // before handing control to the view.
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // Unauthorized and logout responses complete the progress dialog
                            // before handing over to the view; the helpdesk API's own
                            // unauthorized answer shows its message like a default error.
                            switch (eventFailRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:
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
                    }
                    break;
            }
        }
    }

    @Override
    public void openFaqPageScreen() {
        // The progress dialog opened here is closed or failed in onEvent under GET_FAQ_PAGE.
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager()
                .getFaqPage("user_refence_list",
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.GET_FAQ_PAGE,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void openOrderReferenceScreen() {
        // The current fields are passed as they are, so references is null if the response has not
        // yet arrived.
        getMvpView().showOrderReferenceScreen(references, baseProduct, credit);
    }

    @Override
    public void openOrderedReferencesScreen() {
        getMvpView().showOrderedReferencesScreen(references);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        // Gson's TypeToken keeps the generic element type, which a plain class literal would lose,
        // so the list comes back typed as Reference.
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        credit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        references = StateManager.getInstance().getDataList(SAVE_REFERENCES, new TypeToken<ArrayList<Reference>>() {}.getType());
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Null fields are stored as well, so a restore brings back the same mix of set and unset
        // values.
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct);
        StateManager.getInstance().setData(SAVE_CREDIT, credit);
        StateManager.getInstance().setDataList(SAVE_REFERENCES, references);
    }

    @Override
    public void setArguments(Object... params) {
        // A non-null array must hold at least two elements, with the product first and the credit
        // second. Either may be null, and a null array leaves both fields unchanged.
        if (params != null) {
            baseProduct = (BaseProduct) params[0];
            credit = (Credit) params[1];
        }
    }
}
