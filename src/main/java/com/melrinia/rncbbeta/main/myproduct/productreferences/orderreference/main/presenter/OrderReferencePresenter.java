/*
 * Loads the orderable references and narrows them to the user's products before the view shows
 * them. setArguments supplies a JSON reference list and an optional product and credit. onCreate
 * shows that list directly, or, when a product or credit is set, requests reference types. The
 * reply arrives in onEvent and is filtered by fillByOneProduct or fillByAllProducts. initView
 * derives a product code, sends an analytics event for it and renders the view, and the same code
 * goes with an opened reference. Across recreation the state lives in the StateManager singleton
 * under three keys.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter;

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
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.IOrderReferenceContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.ReferencesResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class OrderReferencePresenter extends BaseEventBusPresenter<IOrderReferenceContract.View> implements IOrderReferenceContract.Presenter {

    /**
     * These keys are written by saveInstanceState, read by restoreInstanceState and deleted by
     * destroyObject, so all three methods must use the same set.
     */
    private final String SAVE_REFERENCES = "OrderReferencePresenter.SAVE_REFERENCES";
    private final String SAVE_BASE_PRODUCT = "OrderReferencePresenter.SAVE_BASE_PRODUCT";
    private final String SAVE_CREDIT = "OrderReferencePresenter.SAVE_CREDIT";

    /**
     * Handle of the single reference-types request in flight; it is disposed before a new request
     * starts and when that request's reply arrives.
     */
    private Disposable mDisposable;

    private List<Reference> references;

    private BaseProduct baseProduct;
    private Credit credit;
    /**
     * Product code set by initView and passed to the detail screen; when the product matches no
     * known code it keeps its earlier value.
     */
    private String type = "";

    @Inject
    public OrderReferencePresenter() {
        // Starts as an empty disposable, so the first undisposable call in getReferencesTypes has
        // an object to act on.
        mDisposable = Disposables.empty();
    }

    @Override
    public void destroyObject() {
        // Удаляем инфо о входных данных
        StateManager.getInstance().deleteState(SAVE_CREDIT);
        StateManager.getInstance().deleteState(SAVE_REFERENCES);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
    }

    @Override
    public void detachView() {
        // Drops the product, credit, list, request handle and code held for this view before the
        // base class detaches it.
        baseProduct = null;
        credit = null;
        references = null;
        mDisposable = null;
        type = null;
        super.detachView();
    }

    @Override
    public void getReferencesTypes() {
        // This loader is ended by completeLoading on success or replaced by an error dialog on
        // failure, both in onEvent.
        getMvpView().startLoading();

        // Cancels any earlier request so that two replies cannot both render the list.
        undisposable(mDisposable);

        // The reply comes back asynchronously over the event bus; the action code and the view's
        // unique id let onEvent recognise it as its own.
        mDisposable = getDataManager().getRequestManager().getReferencesTypes(
                new BaseSupportApiRequestDataController(getEventBusController(),
                        Action.GET_REFERENCES_TYEPS,
                        getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // restoreInstanceState also calls initView, so on recreation the view is initialised once
        // there and then again by the branch below.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        // With neither a product nor a credit, the list passed to setArguments is shown as it is;
        // otherwise the full server list is fetched and filtered for that one product.
        if (baseProduct == null && credit == null) {
            initView();
        } else {
            getReferencesTypes();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens on the shared bus carry a different id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_REFERENCES_TYEPS:
                            undisposable(mDisposable);
                            ReferencesResponse responseAll = (ReferencesResponse) eventSuccess.getData().getValue();

                            // Example: with a debit card as baseProduct, fillByOneProduct keeps
                            // only references whose product type contains "CARD_DEBIT".
                            if (baseProduct == null && credit == null) {
                                references = fillByAllProducts(responseAll);
                            } else {
                                references = fillByOneProduct(responseAll);
                            }
                            initView();
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_REFERENCES_TYEPS:
                            undisposable(mDisposable);

                            // Only these two error kinds are reported to the view, one as a
                            // message and the other as a throwable.
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openReferenceDetailScreen(Reference reference) {
        // Passes the code from the last initView, so it matches the product the screen was opened
        // for.
        getMvpView().showReferenceDetailScreen(baseProduct, reference, credit, type);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Values are read from the StateManager singleton under the same keys saveInstanceState
        // used; the Bundle only decides whether this method runs.
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        credit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        // The anonymous TypeToken subclass keeps the ArrayList<Reference> element type that
        // erasure would drop, so the items come back as Reference objects.
        references = StateManager.getInstance().getDataList(SAVE_REFERENCES,
                new TypeToken<ArrayList<Reference>>() {
                }.getType());

        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // State goes into the StateManager singleton and not into outState; restoreInstanceState
        // reads it back from there.
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct);
        StateManager.getInstance().setData(SAVE_CREDIT, credit);
        StateManager.getInstance().setDataList(SAVE_REFERENCES, references);
    }

    @Override
    public void setArguments(Object... data) {
        // Expects at least three entries in this order: a JSON string of references or null, a
        // BaseProduct, and a Credit. The last two may be null, and values of other types fail the
        // casts.
        if (data != null) {
            String lettersJson = (String) data[0];
            // A null JSON string yields an empty list; Arrays.asList() with no arguments is
            // fixed-size, so nothing can be added to it.
            references = (lettersJson != null) ? new Gson().fromJson(lettersJson,
                    new TypeToken<ArrayList<Reference>>() {
                    }.getType()) : Arrays.<Reference>asList();
            baseProduct = (BaseProduct) data[1];
            credit = (Credit) data[2];
        }
    }

    private List<Reference> fillByAllProducts(ReferencesResponse response) {
        // Stream.ofNullable turns a null reference list into an empty result. A reference is kept
        // only when the user owns a product of a matching kind. The branches are tried in order:
        // cards, then accounts, then credits, and only the first branch whose codes appear in the
        // product type decides. A reference matching no branch is dropped.
        return Stream.ofNullable(response.getReferences()).filter(reference -> {
            if (reference.getProductType().contains("CARD_CREDIT")
                    || reference.getProductType().contains("CARD_DEBIT")) {

                if (getDataManager().getDataSourceManager().getCardList() == null
                        || getDataManager().getDataSourceManager().getCardList().isEmpty()) {
                    return false;
                }

                boolean existCreditCard = false;
                boolean existDebitCard = false;

                // One pass records whether at least one credit card and at least one debit card
                // exist. Example: the cards [debit, debit] keep a "CARD_DEBIT" reference and drop
                // a "CARD_CREDIT" one.
                for (Card card : getDataManager().getDataSourceManager().getCardList()) {
                    if (card.isCreditCard()) {
                        existCreditCard = true;
                    } else if (!card.isCreditCard()) {
                        existDebitCard = true;
                    }
                }

                if (existCreditCard && reference.getProductType().contains("CARD_CREDIT")) {
                    return true;
                } else if (existDebitCard && reference.getProductType().contains("CARD_DEBIT")) {
                    return true;
                }
                return false;
            } else if (reference.getProductType().contains("CREDIT_ACCOUNT")
                    || reference.getProductType().contains("ACCOUNT_CURRENT")
                    || reference.getProductType().contains("ACCOUNT_DEBIT")) {

                if (getDataManager().getDataSourceManager().getAccountList() == null
                        || getDataManager().getDataSourceManager().getAccountList().isEmpty()) {
                    return false;
                }

                boolean existCredit = false;
                boolean existDeposite = false;
                boolean existCurrent = false;

                // Case is ignored here. PCREDIT enables CREDIT_ACCOUNT, PDEPOSIT enables
                // ACCOUNT_DEBIT and PCURRENT enables ACCOUNT_CURRENT; any other account type
                // enables nothing.
                for (Account account : getDataManager().getDataSourceManager().getAccountList()) {
                    if (account.getType().equalsIgnoreCase("PCREDIT")) {
                        existCredit = true;
                    } else if (account.getType().equalsIgnoreCase("PDEPOSIT")) {
                        existDeposite = true;
                    } else if (account.getType().equalsIgnoreCase("PCURRENT")) {
                        existCurrent = true;
                    }
                }

                if (existCredit && reference.getProductType().contains("CREDIT_ACCOUNT")) {
                    return true;
                } else if (existDeposite && reference.getProductType().contains("ACCOUNT_DEBIT")) {
                    return true;
                } else if (existCurrent && reference.getProductType().contains("ACCOUNT_CURRENT")) {
                    return true;
                }
                return false;
            } else if (reference.getProductType().contains("CREDIT_CAR")
                    || reference.getProductType().contains("CREDIT_HOME")
                    || reference.getProductType().contains("CREDIT_NAL")) {

                if (getDataManager().getDataSourceManager().getCreditList() == null
                        || getDataManager().getDataSourceManager().getCreditList().isEmpty()) {
                    return false;
                }

                boolean existAutoCredit = false;
                boolean existMortgage = false;
                boolean existOtherCredit = false;

                // Credits are classified by their localized type name. Names other than the three
                // compared here enable no credit reference, and a credit without one is skipped.
                for (Credit credit : getDataManager().getDataSourceManager().getCreditList()) {
                    if (credit.getLocalizedTypeNames() == null || credit.getLocalizedTypeNames().getRu() == null) {
                        continue;
                    }
                    if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                        existAutoCredit = true;
                    } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                        existMortgage = true;
                    } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                        existOtherCredit = true;
                    }
                }

                // Each compared name enables one code: the first name CREDIT_CAR, the second
                // CREDIT_HOME and the third CREDIT_NAL. A reference is kept when its type contains
                // a code that was enabled.
                if (existAutoCredit && reference.getProductType().contains("CREDIT_CAR")) {
                    return true;
                } else if (existMortgage && reference.getProductType().contains("CREDIT_HOME")) {
                    return true;
                } else if (existOtherCredit && reference.getProductType().contains("CREDIT_NAL")) {
                    return true;
                }

                return false;
            }

            return false;
        }).toList();
    }

    private List<Reference> fillByOneProduct(ReferencesResponse allReferences) {
        // Filters the server list for the one product the screen was opened with. A card or
        // account is judged by baseProduct; anything else is judged by credit.
        return Stream.ofNullable(allReferences.getReferences()).filter(reference -> {

            // Covers getReferencesTypes being called with no product or credit; the filtered list
            // is then empty.
            if (baseProduct == null && credit == null) {
                return false;
            }

            if (baseProduct instanceof Card) {
                if (((Card) baseProduct).isCreditCard()) {
                    return reference.getProductType().contains("CARD_CREDIT");
                } else {
                    return reference.getProductType().contains("CARD_DEBIT");
                }
            } else if (baseProduct instanceof Account) {
                // Any account type other than PDEPOSIT or PCURRENT, not only PCREDIT, selects
                // CREDIT_ACCOUNT.
                if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                    return reference.getProductType().contains("ACCOUNT_DEBIT");
                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                    return reference.getProductType().contains("ACCOUNT_CURRENT");
                }
                return reference.getProductType().contains("CREDIT_ACCOUNT");
            } else {
                // A credit with no localized name, or with a name other than the three compared,
                // keeps no reference.
                if (credit != null
                        && credit.getLocalizedTypeNames() != null
                        && credit.getLocalizedTypeNames().getRu() != null) {
                    if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                        return reference.getProductType().contains("CREDIT_NAL");
                    } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                        return reference.getProductType().contains("CREDIT_CAR");
                    } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                        return reference.getProductType().contains("CREDIT_HOME");
                    }
                }
                return false;
            }
        }).toList();
    }

    private void initView() {
        // A card or account is checked first, so the credit decides the code only when baseProduct
        // is null.
        if (baseProduct != null) {
            if (baseProduct instanceof Card) {
                if (((Card) baseProduct).isCreditCard()) {
                    type = "CARD_CREDIT";
                } else {
                    type = "CARD_DEBIT";
                }
            } else if (baseProduct instanceof Account) {
                // Uses the same account-type-to-code mapping as fillByAllProducts; an unmatched
                // type leaves type unchanged.
                if (((Account) baseProduct).getType().equalsIgnoreCase("PCURRENT")) {
                    type = "ACCOUNT_CURRENT";
                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PDEPOSIT")) {
                    type = "ACCOUNT_DEBIT";
                } else if (((Account) baseProduct).getType().equalsIgnoreCase("PCREDIT")) {
                    type = "CREDIT_ACCOUNT";
                }
            }
        } else if (credit != null
                && credit.getLocalizedTypeNames() != null
                && credit.getLocalizedTypeNames().getRu() != null) {
            if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                type = "CREDIT_CAR";
            } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                type = "CREDIT_HOME";
            } else if (credit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                type = "CREDIT_NAL";
            }
        }

        // The analytics event is sent only when a product code was found, but the view is rendered
        // in either case.
        if (!ObjectUtils.isEmpty(type)) {
            AnalyticEvents.getInstance().sendOpenOrderProductReferenceEvent(type);
        }

        getMvpView().initView(references, baseProduct, credit);
    }
}
