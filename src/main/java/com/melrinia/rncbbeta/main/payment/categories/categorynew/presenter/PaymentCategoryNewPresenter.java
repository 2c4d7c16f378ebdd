/*
 * Builds the payment-categories screen. It loads bank categories, then support categories, merges
 * them into titled sections for the view, and routes a tapped entry to the next screen. onCreate
 * starts the chain. onEvent takes results from the event bus that carry this view's unique id and
 * dispatches them by action code. The source product and template flag come from setArguments and
 * are read when results arrive, so that call must have run by then. The lists are kept in
 * StateManager under fixed keys between save and restore.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSubCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.IPaymentCategoryNewContract;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class PaymentCategoryNewPresenter extends BaseEventBusPresenter<IPaymentCategoryNewContract.View> implements IPaymentCategoryNewContract.Presenter {

    /**
     * Holds the latest request other than the bank check. Each such request overwrites it, and
     * its success or fail branch disposes it before handling the result.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Handle for the SBP default-bank check. It is kept apart from mDisposable so that a category
     * request in flight cannot replace it. Both SBP result branches dispose it.
     */
    private Disposable mSbpDisposable = Disposables.empty();

    /**
     * Bank categories after template-mode filtering. They are both the source of display names for
     * support subcategories and the fallback payments section when no support categories are
     * available.
     */
    private List<PaymentCategory> mPaymentCategories;
    /**
     * Last provider search result. It is saved and restored with the other lists, but
     * restoreInstanceState does not redraw it.
     */
    private List<PaymentProvider> searchableProviders;
    /**
     * Support categories after template-mode filtering, as passed to initCategories.
     */
    private List<SupportPaymentCategory> supportCategories;

    /**
     * Sections last handed to initView. Each initCategories call builds a new list, so stale
     * sections are never appended to.
     */
    private List<PaymentCategoriesSections> categoriesSections;
    /**
     * One untitled section that wraps the search results.
     */
    private List<PaymentCategoriesSections> providerSections;

    /**
     * StateManager keys for the three lists, written by saveInstanceState, read by
     * restoreInstanceState and deleted by destroyObject.
     */
    private static final String SAVE_PAYMENT_CATEGORIES = "PaymentCategoryNewPresenter.SAVE_PAYMENT_CATEGORIES";
    private static final String SAVE_SEARCHABLE_PROVIDERS = "PaymentCategoryNewPresenter.SAVE_SEARCHABLE_PROVIDERS";
    private static final String SAVE_SUPPORT_CATEGORIES = "PaymentCategoryNewPresenter.SAVE_SUPPORT_CATEGORIES";

    /**
     * Product the payment starts from, forwarded to most next screens. When it is null or a Card,
     * the card_to_card transfer may appear.
     */
    private BaseProduct mSourceProduct;
    /**
     * When true, the "gibdd" and "tax" categories, the support category whose name matches the
     * literal below, and the template section are all hidden, and the flag is passed on to most
     * next screens.
     */
    private boolean isCreateTemplateMode;

    /**
     * Dagger creates the presenter through this empty constructor. Its real state comes later from
     * setArguments and onCreate.
     */
    @Inject
    public PaymentCategoryNewPresenter(){}

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Removing the stored lists means a later instance of the screen cannot restore data left over
     * from this one.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_PAYMENT_CATEGORIES);
        StateManager.getInstance().deleteState(SAVE_SEARCHABLE_PROVIDERS);
        StateManager.getInstance().deleteState(SAVE_SUPPORT_CATEGORIES);
    }

    @Override
    public void onEvent(Event event) {
        // Each request here is tagged with the view's unique id, so this check drops results meant
        // for other screens on the same bus.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: //получение данных с сервера

                    // The SUCCESS_REQUEST event type is what allows the cast to the success
                    // subclass.
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_CATEGORY_ACTION:
                            undisposable(mDisposable);
                            // Copying the payload into a new list lets the filtering below work
                            // without touching the event's data.
                            List<PaymentCategory> paymentCategories = new ArrayList<>((List<PaymentCategory>) successRequestData.getData().getValue());
                            // In template mode the "gibdd" and "tax" entries are removed by
                            // categoryName. For example, [tax, mobile, gibdd] becomes [mobile].
                            // Outside template mode the copy is kept as is.
                            mPaymentCategories = isCreateTemplateMode
                                    ? Stream.ofNullable(paymentCategories).filter(item -> !item.getCategoryName().equals("gibdd") && !item.getCategoryName().equals("tax")).toList()
                                    : paymentCategories;
                            // Support categories are requested only after Melrinia categories arrive,
                            // because initCategories resolves subcategory names from
                            // mPaymentCategories.
                            getSupportCategories();
                            break;
                        case Action.GET_PAYMENT_CATEGORIES:
                            undisposable(mDisposable);
                            List<SupportPaymentCategory> response = new ArrayList<>((List<SupportPaymentCategory>) successRequestData.getData().getValue());

                            // In template mode one support category is removed by its name,
                            // compared ignoring case. Outside template mode the list is kept
                            // whole.
                            supportCategories = isCreateTemplateMode
                                    ? Stream.ofNullable(response)
                                            .filter(item -> !item.getName().equalsIgnoreCase("Счета"))
                                            .toList()
                                    : response;

                            // This is the last step of the load chain, so the loading state ends
                            // only here and not when the bank categories arrive.
                            initCategories(supportCategories);
                            getMvpView().completeLoading();
                            break;
                        case Action.SEARCH_PAYMENT_PROVIDER_ACTION: //получение провайдеров по поисковому запросу
                            undisposable(mDisposable);
                            List<PaymentProvider> providers = (List<PaymentProvider>) successRequestData.getData().getValue();
                            searchableProviders = new ArrayList<>(providers);
                            // Provider sections are replaced only when the search found something.
                            // An empty result leaves the earlier sections alone and only toggles
                            // the empty state.
                            if (!ObjectUtils.isEmpty(searchableProviders)) {
                                providerSections = Collections.singletonList(
                                        new PaymentCategoriesSections<>(null, searchableProviders));
                                getMvpView().initProviders(providerSections);
                            }
                            getMvpView().showEmpty(ObjectUtils.isEmpty(searchableProviders));
                            getMvpView().completeLoading();
                            break;

                        case Action.SBP_IS_DEFAULT_BANK_ACTION:
                            undisposable(mSbpDisposable);
                            getMvpView().completeProgressDialog();
                            // The value reaches showSbpScreen unchanged. The fail branch below
                            // passes true instead.
                            Boolean isDefault = (Boolean) successRequestData.getData().getValue();
                            getMvpView().showSbpScreen(mSourceProduct, isDefault);
                            break;
                    }

                    break;

                case FAIL_REQUEST: //не удалось получить данные с сервера (ошибка)
                    EventFailRequestData failData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_CATEGORY_ACTION:
                            undisposable(mDisposable);
                            // Each of the four listed error kinds gets its own view reaction.
                            // errorLoading receives the server message for DEFAULT_ERROR and the
                            // throwable for REQUEST_ERROR. The other two end loading before
                            // calling the view's unAuthorized or logout.
                            switch (failData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }

                            break;
                        case Action.GET_PAYMENT_CATEGORIES:
                            undisposable(mDisposable);
                            // If support categories fail, the screen still builds, using the raw
                            // Melrinia categories as the payments section.
                            initCategories(null);
                            getMvpView().completeLoading();
                            break;

                        case Action.SBP_IS_DEFAULT_BANK_ACTION:
                            undisposable(mSbpDisposable);
                            getMvpView().completeProgressDialog();
                            // On failure the SBP screen still opens, with the default-bank flag
                            // set to true.
                            getMvpView().showSbpScreen(mSourceProduct, true);
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) //проверяем на конфигурацию
            restoreInstanceState(savedInstanceState);
        initView();
    }

    private void initView() {
        getMelriniaCategories();
    }

    /**
     * Builds up to three sections. The first is an untitled template section, skipped in template
     * mode. The second is a titled transfers section. The third is a titled payments section, made
     * from support categories when any exist and from the bank categories otherwise. The view
     * receives the result through initView.
     */
    private void initCategories(List<SupportPaymentCategory> supportCategories) {

        List<SupportPaymentCategory> template = Collections.singletonList(new SupportPaymentCategory("template"));

        // card_to_card is shown when the source product is null or a Card, and only if app info is
        // missing or its P2P rollback flag is off. For example, a Card with isRollbackP2p false
        // gets it, while any product with isRollbackP2p true does not.
        boolean showTransferToAccount = false;

        AppInfo appInfo = getDataManager().getDataSourceManager().getAppInfo();
        if (appInfo != null) {
            boolean isRollbackP2p = getDataManager().getDataSourceManager().getAppInfo().isRollbackP2p();
            if (!isRollbackP2p) {
                showTransferToAccount = mSourceProduct == null || mSourceProduct instanceof Card;
            }
        } else {
            showTransferToAccount = mSourceProduct == null || mSourceProduct instanceof Card;
        }

        // The insertion order is the display order: transfer, client, sbp, the optional
        // card_to_card, select_type_transfer, request_money.
        List<SupportPaymentCategory> transfers = new ArrayList<>();

        transfers.add(new SupportPaymentCategory("transfer"));
        transfers.add(new SupportPaymentCategory("client"));
        transfers.add(new SupportPaymentCategory("sbp"));
        if (showTransferToAccount) {
            transfers.add(new SupportPaymentCategory("card_to_card"));
        }

        transfers.add(new SupportPaymentCategory("select_type_transfer"));
        transfers.add(new SupportPaymentCategory("request_money"));

        if (!ObjectUtils.isEmpty(supportCategories)) {

            // Support categories without subcategories are dropped. Each subcategory gets its
            // display name from the Melrinia category whose categoryName equals its code.
            // Single-subcategory categories are then flattened.
            List<SupportPaymentCategory> list = Stream.ofNullable(supportCategories)
                    .filter(category -> !ObjectUtils.isEmpty(category.subCategories))
                    .map(category -> {
                        List<PaymentSubCategory> subCategories = Stream.ofNullable(category.subCategories)
                                .map(subCategory -> {
                                    // This is a linear search where the first matching code wins.
                                    // For example, a subcategory with code "mobile" takes the name
                                    // of the bank category whose categoryName is "mobile". A
                                    // subcategory with no match keeps its existing categoryName.
                                    for (PaymentCategory paymentCategory : mPaymentCategories) {
                                        if (paymentCategory.getCategoryName().equals(subCategory.code)) {
                                            subCategory.categoryName = paymentCategory.getName();
                                            break;
                                        }
                                    }
                                    return subCategory;
                                })
                                .toList();
                        category.subCategories = subCategories;
                        return category;
                    })
                    .map(SupportCategoryFlattener.INSTANCE)
                    .toList();

            // The QR entry is always placed first in the payments list, but only in the
            // support-category branch.
            list.add(0, new SupportPaymentCategory("qr"));

            categoriesSections = new ArrayList<>();

            if (!isCreateTemplateMode) {
                categoriesSections.add(new PaymentCategoriesSections(null, template));
            }

            categoriesSections.add(new PaymentCategoriesSections<>(FieldConverter.getString(R.string.payment_category_transfers), transfers));
            categoriesSections.add(new PaymentCategoriesSections<>(FieldConverter.getString(R.string.payment_category_payments), list));

            getMvpView().initView(categoriesSections);

        } else {

            // Fallback layout. The payments section holds PaymentCategory items instead of
            // SupportPaymentCategory items, and it has no QR entry.
            categoriesSections = new ArrayList<>();

            if (!isCreateTemplateMode) {
                categoriesSections.add(new PaymentCategoriesSections(null, template));
            }

            categoriesSections.add(new PaymentCategoriesSections<>(FieldConverter.getString(R.string.payment_category_transfers), transfers));
            categoriesSections.add(new PaymentCategoriesSections<>(FieldConverter.getString(R.string.payment_category_payments), mPaymentCategories));

            getMvpView().initView(categoriesSections);
        }

    }

    @Override
    public void getMelriniaCategories() {
        getMvpView().startLoading();
        mDisposable = getDataManager().getPaymentCategoryList(new BaseMelriniaRequestDataController(
                getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_PAYMENT_CATEGORY_ACTION,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * This overwrites mDisposable, but the bank-category branch has already disposed the earlier
     * handle before calling here.
     */
    public void getSupportCategories() {
        mDisposable = getDataManager().getPaymentCategories(new BaseSupportApiRequestDataController(
                getEventBusController(),
                Action.GET_PAYMENT_CATEGORIES,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void openNextScreen(SupportPaymentCategory category) {
        // The view decides how to route a support category. The presenter only adds the source
        // product and the template flag.
        getMvpView().showNextScreen(category, mSourceProduct, isCreateTemplateMode);
    }

    @Override
    public void openNextScreen(PaymentCategory category) {
        // Known names open dedicated screens, and any other name is treated as a provider
        // category. The "qr" route takes no arguments, "tax" and "gibdd" take only the product,
        // and the remaining routes also receive the template flag.
        switch (category.getCategoryName()) {
            case "tax":
                getMvpView().showTaxScreen(mSourceProduct);
                break;
            case "gibdd":
                getMvpView().showFineScreen(mSourceProduct);
                break;
            case "transfer"://переводы
                getMvpView().showTransferScreen(mSourceProduct, isCreateTemplateMode);
                break;
            case "select_type_transfer"://типы переводов
                getMvpView().showSelectTransferScreen(mSourceProduct, isCreateTemplateMode);
                break;
            case "client":
                getMvpView().showTransferClientScreen(mSourceProduct, isCreateTemplateMode);
                break;
            case "qr":
                getMvpView().showQrScreen();
                break;
            default:
                getMvpView().showProviderScreen(category, mSourceProduct, isCreateTemplateMode);
                break;
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Each TypeToken carries the full generic list type, so StateManager can rebuild typed
        // lists instead of raw ones.
        mPaymentCategories =  StateManager.getInstance().getDataList(SAVE_PAYMENT_CATEGORIES,
                 new TypeToken<ArrayList<PaymentCategory>>(){}.getType());
        searchableProviders = StateManager.getInstance().getDataList(SAVE_SEARCHABLE_PROVIDERS,
                new TypeToken<ArrayList<PaymentProvider>>(){}.getType());
        supportCategories = StateManager.getInstance().getDataList(SAVE_SUPPORT_CATEGORIES,
                new TypeToken<ArrayList<SupportPaymentCategory>>(){}.getType());

        // Sections are rebuilt immediately from the restored lists. If the support list was not
        // restored, the bank categories fill the payments section.
        initCategories(supportCategories);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setDataList(SAVE_PAYMENT_CATEGORIES, mPaymentCategories);
        StateManager.getInstance().setDataList(SAVE_SEARCHABLE_PROVIDERS, searchableProviders);
        StateManager.getInstance().setDataList(SAVE_SUPPORT_CATEGORIES, supportCategories);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects args[0] to be a BaseProduct or null and args[1] to be a boolean. With null args,
        // the defaults stay: no product and template mode off.
        if (args != null) {
            mSourceProduct = (BaseProduct) args[0];
            isCreateTemplateMode = (boolean) args[1];
        }
    }

    @Override
    public void checkSbpDefaultBank() {
        // A progress dialog is used here instead of the loading state, and both SBP result
        // branches close it before opening the SBP screen.
        getMvpView().startProgressDialog();
        mSbpDisposable = getDataManager().getRequestManager().sbpIsDefaultBank(
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SBP_IS_DEFAULT_BANK_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mSbpDisposable);
    }

}
