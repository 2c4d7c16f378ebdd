/*
 * Loads a list of payment providers for one category, hands it to the view, and routes a tapped
 * provider to the view's payment screen. setArguments must run before onCreate, because
 * loadProviderCategories reads the category, position and product it stores. The load is an
 * asynchronous request whose outcome returns as an event on the event bus. onEvent matches that
 * event to this view by its unique id and action code, stores the providers and ends the loading
 * state. The stored list is what itemClicked indexes, so taps resolve against the last successful
 * load.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.categories.providers.IPaymentProvidersContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class PaymentProvidersPresenter extends BaseEventBusPresenter<IPaymentProvidersContract.View>
        implements IPaymentProvidersContract.Presenter {

    /**
     * Index into the supported category's subcategories, or -1 to query the category itself.
     */
    private int position;
    private SupportPaymentCategory category;
    private PaymentCategory paymentCategory;
    private boolean isTemplateMode;
    private BaseProduct baseProduct;
    private List<PaymentProvider> providers;

    @Inject
    public PaymentProvidersPresenter() { }

    private Disposable mDisposable = Disposables.empty();

    @Override
    public void setArguments(Object... parameters) {
        // Expects four arguments in order: a category of either type, the position, the template
        // flag and the product. A first argument of neither type leaves both category fields null.
        if (parameters != null){
            if (parameters[0] instanceof SupportPaymentCategory){
                category = (SupportPaymentCategory) parameters[0];
            }else if (parameters[0] instanceof PaymentCategory){
                paymentCategory = (PaymentCategory) parameters[0];
            }
            // The position and flag are unboxed, so they must not be null.
            position = (int) parameters[1];
            isTemplateMode = (boolean) parameters[2];
            baseProduct = (BaseProduct) parameters[3];
        }
    }

    private void initView() {
        loadProviderCategories();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {

    }

    @Override
    public void itemClicked(int position) {
        // The position comes from the adapter and must fall within the list from the last
        // successful load.
        PaymentProvider provider = providers.get(position);
        if (provider != null) {
            getMvpView().showPaymentScreen(provider, baseProduct, isTemplateMode);
        }
    }

    @Override
    public void loadProviderCategories() {
        getMvpView().startLoading();
        boolean isPcard = false;
        // The pcard flag is set only for a PaymentCategory named "pcard" (in any case) when the
        // product is absent or a Card. If app info exists, its rollback flag must also be false;
        // missing app info skips that check.
        if (paymentCategory != null) {
            if (getDataManager().getDataSourceManager().getAppInfo() != null) {
                if (!getDataManager().getDataSourceManager().getAppInfo().isRollbackP2p() && (baseProduct == null || baseProduct instanceof Card) && paymentCategory.getCategoryName().equalsIgnoreCase("pcard")){
                    isPcard = true;
                }
            }else{
                    if ((baseProduct == null || baseProduct instanceof Card) && paymentCategory.getCategoryName().equalsIgnoreCase("pcard")) {
                    isPcard = true;
                }
            }
        }
        // Chooses the category code. With position 2, the third subcategory's code is sent; with
        // -1, a PaymentCategory's name is used if present, otherwise the supported category's own
        // code. The result comes back through onEvent, tagged with this view's id and the provider
        // action.
        mDisposable = getDataManager()
                .getPaymentProviderList(position != -1 ? category.subCategories.get(position).code
                                : (paymentCategory != null ? paymentCategory.getCategoryName() : category.code),
                        isPcard,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_PAYMENT_PROVIDER_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        // Tracks the subscription along with the presenter's other disposables.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // restoreInstanceState has an empty body, so every creation, including recreation with
        // saved state, starts a fresh load.
        initView();
    }

    @Override
    public void onEvent(Event event) {
        // Ignores events whose id differs from this view's, so responses to other screens'
        // requests pass by.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_PROVIDER_ACTION:
                            // The request is finished, so its subscription is released before the
                            // view is updated.
                            undisposable(mDisposable);
                            providers = (List<PaymentProvider>) successRequestData.getData().getValue();
                            getMvpView().showProviders(providers);
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_PROVIDER_ACTION:
                            undisposable(mDisposable);
                            // Default errors show the server message and request errors show the
                            // throwable. Unauthorized and logout errors end loading first, then
                            // hand control to the view. Any other kind leaves the view in its
                            // loading state.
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
                    }
                    break;
            }
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }
}
