/*
 * Drives a payment-category picker screen: it first asks a support API whether payment categories
 * exist, and only on a non-empty answer (and with the option menu initialised) requests the
 * category list that is shown. Replies and failures come back as event-bus events, filtered by the
 * view's unique id, and fill the category list, the provider list and mPaymentList, which is both
 * what the view shows and what openNextPaymentScreen indexes. A provider search replaces the shown
 * list, and clearSearch restores the categories. The lists survive screen recreation through
 * StateManager plus two bundle flags, and destroyObject deletes those StateManager entries.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.categories.category.IPaymentCategoryContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter класс для окна выбора категории платежа.
 */

@ConfigPersistent
public class PaymentCategoryPresenter extends BaseEventBusPresenter<IPaymentCategoryContract.View> implements IPaymentCategoryContract.Presenter {

    /**
     * The two boolean keys go into the Android bundle; the others name entries kept in
     * StateManager, outside the bundle.
     */
    private static final String SAVE_PAYMENT_CATEGORY = "PaymentCategoryPresenter.SAVE_PAYMENT_CATEGORY";
    private static final String SAVE_PAYMENT_PROVIDER = "PaymentCategoryPresenter.SAVE_PAYMENT_PROVIDER";
    private static final String SAVE_CURRENT_PAYMENT_LIST = "PaymentCategoryPresenter.SAVE_CURRENT_PAYMENT_LIST";
    private static final String SAVE_IS_CREATE_OPTION_MENU = "PaymentCategoryPresenter.SAVE_IS_CREATE_OPTION_MENU";
    private static final String SAVE_SOURCE_PRODUCT = "PaymentCategoryPresenter.SAVE_SOURCE_PRODUCT";
    private static final String SAVE_IS_PROVIDER_LIST = "PaymentCategoryPresenter.SAVE_IS_PROVIDER_LIST";

    /**
     * Holds the subscription of the latest request, since each request method overwrites it; the
     * event handlers pass it to undisposable.
     */
    private Disposable mDisposable = Disposables.empty();

    private BaseProduct mSourceProduct;

    /**
     * mPaymentList is a copy of either the categories or the providers; the two source lists keep
     * the last results so clearSearch can go back to categories.
     */
    private ArrayList<PaymentCategory> mPaymentCategoryList;
    private ArrayList<PaymentProvider> mPaymentProviderList;
    private ArrayList<PaymentItem> mPaymentList;

    /**
     * Gates loadPaymentCategories: the list request is sent only if this is true when the
     * support-API step succeeds.
     */
    private boolean isCreateOptionMenu;
    /**
     * Set from arguments; it drops the "gibdd" and "tax" categories and is passed on to the
     * transfer, provider and payment screens.
     */
    private boolean isCreateTemplateMode;

    @Inject
    public PaymentCategoryPresenter() {
    }

    @Override
    public void setArguments(Object... args) {
        // Expects exactly [BaseProduct, Boolean] at positions 0 and 1; a null array leaves both
        // fields unchanged.
        if (args != null) {
            mSourceProduct = (BaseProduct) args[0];
            isCreateTemplateMode = (Boolean) args[1];
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A saved bundle means the lists come back from StateManager; a request is sent only if no
        // list was saved, which StateManager gives back as an empty list.
        if (bundle != null) {
            restoreInstanceState(bundle);
            if (mPaymentList == null || mPaymentList.isEmpty()) {
                getPaymentCategories();
            }
        } else {
            getPaymentCategories();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // TypeToken gives StateManager the generic element type it needs to rebuild each list.
        mPaymentCategoryList = StateManager.getInstance().getDataList(SAVE_PAYMENT_CATEGORY, new TypeToken<ArrayList<PaymentCategory>>() {
        }.getType());
        mPaymentProviderList = StateManager.getInstance().getDataList(SAVE_PAYMENT_PROVIDER, new TypeToken<ArrayList<PaymentProvider>>() {
        }.getType());
        // The bundle records whether the current list held providers, so it is restored with
        // that element type.
        mPaymentList = savedInstanceState.getBoolean(SAVE_IS_PROVIDER_LIST)
                ? StateManager.getInstance().getDataList(SAVE_CURRENT_PAYMENT_LIST, new TypeToken<ArrayList<PaymentProvider>>() {
        }.getType())
                : StateManager.getInstance().getDataList(SAVE_CURRENT_PAYMENT_LIST, new TypeToken<ArrayList<PaymentCategory>>() {
        }.getType());
        // The source product is kept in StateManager, like the lists, and is restored by its
        // class.
        mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);

        isCreateOptionMenu = savedInstanceState.getBoolean(SAVE_IS_CREATE_OPTION_MENU);

        // Shows the restored list at once; onCreate then reloads only if this list is null or
        // empty.
        getMvpView().setPaymentData(mPaymentList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // These entries stay in StateManager until destroyObject deletes them.
        StateManager.getInstance().setDataList(SAVE_PAYMENT_CATEGORY, mPaymentCategoryList);
        StateManager.getInstance().setDataList(SAVE_PAYMENT_PROVIDER, mPaymentProviderList);
        StateManager.getInstance().setDataList(SAVE_CURRENT_PAYMENT_LIST, mPaymentList);
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);

        outState.putBoolean(SAVE_IS_CREATE_OPTION_MENU, isCreateOptionMenu);
        // True only when the first element is a provider, so a null or empty list is saved as
        // categories. For example, after a search that returned providers, the flag is true and
        // restore uses the provider TypeToken.
        outState.putBoolean(SAVE_IS_PROVIDER_LIST, mPaymentList != null && !mPaymentList.isEmpty()
                && mPaymentList.get(0) instanceof PaymentProvider);
    }

    @Override
    public void destroyObject() {
        // The keys are fixed strings, so without these deletes a later presenter could read these
        // lists back.
        StateManager.getInstance().deleteState(SAVE_PAYMENT_CATEGORY);
        StateManager.getInstance().deleteState(SAVE_PAYMENT_PROVIDER);
        StateManager.getInstance().deleteState(SAVE_CURRENT_PAYMENT_LIST);
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
    }

    @Override
    public void detachView() {
        // Drops all held data when the view detaches; restoring after recreation goes through
        // StateManager instead.
        mDisposable = null;
        mSourceProduct = null;
        mPaymentCategoryList = null;
        mPaymentProviderList = null;
        mPaymentList = null;
        super.detachView();
    }

    @Override
    public void onEvent(Event event) {
        // The bus is shared, so events whose id does not match the one each request carried from
        // this view are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_CATEGORY_ACTION:
                            // A reply ends the request, so its subscription is disposed before the
                            // data is used.
                            undisposable(mDisposable);

                            // Copied into a new ArrayList so entries can be removed in template
                            // mode.
                            mPaymentCategoryList = new ArrayList<>((List<PaymentCategory>) successRequestData.getData().getValue());

                            if (isCreateTemplateMode) {
                                // i-- rechecks the index after a removal, because the next element
                                // shifts into it. For [tax, gibdd, mobile], tax is removed at 0, i
                                // goes back to 0, gibdd (now at 0) is removed, and mobile is kept.
                                for (int i = 0; i < mPaymentCategoryList.size(); i++) {
                                    if (mPaymentCategoryList.get(i).getCategoryName().equals("gibdd") || mPaymentCategoryList.get(i).getCategoryName().equals("tax")) {
                                        mPaymentCategoryList.remove(mPaymentCategoryList.get(i));
                                        i--;
                                    }
                                }
                            }

                            if (mPaymentCategoryList != null)
                                mPaymentList = new ArrayList<>(mPaymentCategoryList);
                            getMvpView().completeLoading();
                            getMvpView().setPaymentData(mPaymentList);
                            break;
                        case Action.SEARCH_PAYMENT_PROVIDER_ACTION:
                            undisposable(mDisposable);

                            // Provider results replace only the shown list; mPaymentCategoryList
                            // is untouched, so clearSearch can restore it.
                            mPaymentProviderList = new ArrayList<>((List<PaymentProvider>) successRequestData.getData().getValue());
                            if (mPaymentProviderList != null)
                                mPaymentList = new ArrayList<>(mPaymentProviderList);
                            getMvpView().completeLoading();
                            getMvpView().setPaymentData(mPaymentList);
                            break;
                        // Support-API step: its data is only checked for emptiness, then
                        // loadPaymentCategories fetches the list that is shown; null or empty data
                        // shows an error dialog instead.
                        case Action.GET_PAYMENT_CATEGORIES:
                            undisposable(mDisposable);

                            List<PaymentCategory> results = (List<PaymentCategory>) successRequestData.getData().getValue();
                            if (!ObjectUtils.isEmpty(results)) {
                                loadPaymentCategories();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error_new));
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        // Both list requests share failure handling: a default error shows the
                        // server's message, and a request error passes the throwable. Unauthorized
                        // and logout errors finish loading first, then hand control to the view.
                        case Action.GET_PAYMENT_CATEGORY_ACTION:
                        case Action.SEARCH_PAYMENT_PROVIDER_ACTION:
                            undisposable(mDisposable);

                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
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
                        // Unlike the list requests, a default error here shows a fixed generic
                        // message rather than the server's text.
                        case Action.GET_PAYMENT_CATEGORIES:
                            undisposable(mDisposable);

                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // The "api_key" value read from AppStorage decides the
                                    // outcome: with none stored, an unauthorized message is shown;
                                    // with one, loading only completes and no list request
                                    // follows.
                                    String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (apiKey == null || apiKey.isEmpty()) {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    } else {
                                        getMvpView().completeLoading();
                                    }

                                    break;
                            }
                            break;

                    }
                    break;
            }
        }
    }

    /**
     * Получить список всех категорий платежей
     */
    @Override
    public void getPaymentCategories() {
        // Starts the support-API check; its reply arrives in onEvent as GET_PAYMENT_CATEGORIES,
        // tagged with this view's id.
        getMvpView().startLoading();
        mDisposable = getDataManager().getPaymentCategories(
                new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_PAYMENT_CATEGORIES,
                        getMvpView().getClassUniqueDeviceId()));
        // The subscription is also handed to the base presenter through addDisposable, besides
        // being kept in mDisposable.
        addDisposable(mDisposable);
    }

    @Override
    public void initOptionMenu(boolean isCreateOptionMenu) {
        // Records the menu flag that loadPaymentCategories checks later.
        this.isCreateOptionMenu = isCreateOptionMenu;
        // Starts loading only if nothing has been shown yet; an empty but non-null list does not
        // trigger a request.
        if (mPaymentList == null) {
            getPaymentCategories();
        }
    }

    @Override
    public void loadPaymentCategories() {
        // Without the flag, a successful support-API step ends here with no request and no view
        // call.
        if (isCreateOptionMenu) {
            getMvpView().startLoading();
            mDisposable = getDataManager().getPaymentCategoryList(
                    new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            Action.GET_PAYMENT_CATEGORY_ACTION,
                            getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void searchProviders(String query) {
        getMvpView().startLoading();
        // The reply arrives as SEARCH_PAYMENT_PROVIDER_ACTION and replaces the shown list with
        // providers.
        mDisposable = getDataManager().searchPaymentProvider(
                query,
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SEARCH_PAYMENT_PROVIDER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void clearSearch() {
        // Rebuilds the shown list as a fresh copy of the categories; if categories were never
        // loaded, nothing changes.
        if (mPaymentCategoryList != null) {
            mPaymentList = new ArrayList<>(mPaymentCategoryList);
            getMvpView().setPaymentData(mPaymentList);
        }
    }

    @Override
    public void openNextPaymentScreen(int position) {
        // position indexes mPaymentList, so it must match the list last passed to the view;
        // categories route by name, and other items route as providers.
        PaymentItem object = mPaymentList.get(position);
        if (object != null) {
            if (object instanceof PaymentCategory) {
                PaymentCategory paymentCategory = (PaymentCategory) object;

                // Category name maps to a code, and the code maps to a screen. For example,
                // "transfer" gives 2 and opens the transfer screen with the template flag; "tax"
                // and "gibdd" screens do not receive that flag. Any other name gives -1, which
                // opens the provider screen for that category.
                int code;
                switch (paymentCategory.getCategoryName()) {
                    case "tax":
                        code = 0;
                        break;
                    case "gibdd":
                        code = 1;
                        break;
                    case "transfer":
                        code = 2;
                        break;
                    case "select_type_transfer":
                        code = 3;
                        break;
                    case "client":
                        code = 4;
                        break;
                    default:
                        code = -1;
                        break;
                }

                switch (code) {
                    case 0:
                        getMvpView().showTaxScreen(mSourceProduct);
                        break;
                    case 1:
                        getMvpView().showFineScreen(mSourceProduct);
                        break;
                    case 2:
                        getMvpView().showTransferScreen(mSourceProduct, isCreateTemplateMode);
                        break;
                    case 3:
                        getMvpView().showSelectTransferScreen(mSourceProduct, isCreateTemplateMode);
                        break;
                    case 4:
                        getMvpView().showTransferClientScreen(mSourceProduct, isCreateTemplateMode);
                        break;
                    default:
                        getMvpView().showPaymentProviderScreen(paymentCategory, mSourceProduct, isCreateTemplateMode);
                        break;
                }
            } else {
                // Any item that is not a PaymentCategory is cast to PaymentProvider.
                getMvpView().showPaymentScreen((PaymentProvider) object, mSourceProduct, isCreateTemplateMode);
            }
        }
    }

}
