/*
 * Presenter for the rate list of one deposit or account product. It requests the product detail
 * with its rates, receives the answer as a bus event, and drives the view's list, link icon and
 * loading state. setArguments supplies the open flag, the chosen product and the OpenDebit, while
 * initOptionMenu sets the flag that loadDetailDebit requires before it sends anything. On a rate
 * choice, openInitPeriodScreen either opens the deposit screen directly or asks for a term, and
 * openOpenDebitScreen builds the result from the rate at the stored position. Flags go through the
 * Bundle and objects through the StateManager singleton until destroyObject deletes them.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.IDebitRateListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class DebitRateListPresenter extends BaseEventBusPresenter<IDebitRateListContract.View>
        implements IDebitRateListContract.Presenter {

    /**
     * Keys for the saved state: primitives go into the Bundle and objects into StateManager.
     */
    private static final String SAVE_OPEN_DEBIT_DETAIL_DATA = "DebitListPresenter.SAVE_OPEN_DEBIT_DETAIL_DATA";
    private static final String SAVE_IS_OPEN_DEBIT = "DebitRateListPresenter.IS_OPEN_DEBIT";
    private static final String SAVE_DEPOSIT_DATA = "DebitRateListPresenter.SAVE_DEPOSIT_DATA";
    private static final String SAVE_POSITION = "DebitListPresenter.SAVE_POSITION";
    private static final String SAVE_IS_CREATE_OPTION_MENU = "DebitListPresenter.SAVE_IS_CREATE_OPTION_MENU";
    private static final String SAVE_OPEN_DEBIT = "DebitListPresenter.SAVE_OPEN_DEBIT";

    // Код запроса деталей вклада
    private static final int GET_OPEN_DEBIT_DETAIL_CODE = 158;

    /**
     * Holds the running request or filtering task. It starts as an empty disposable, so it is not
     * null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();
    private OpenDebitDetail mOpenDebitDetail;
    private OpenDebit mOpenDebit;
    /**
     * When false, choosing a rate skips the amount and term checks and opens the next screen with
     * term 0.
     */
    private boolean isOpenDebit;
    private DepositsName mDepositData;
    /**
     * Index of the chosen rate. openOpenDebitScreen reads the rate at this index later, after the
     * term dialog returns.
     */
    private int mPosition;
    /**
     * Gates loadDetailDebit; until it is true, no request is sent.
     */
    private boolean isCreateOptionMenu;

    @Inject
    public DebitRateListPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start, loadDetailDebit does nothing while isCreateOptionMenu is still false,
        // so the first real load comes from initOptionMenu.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadDetailDebit();
        }
    }

    @Override
    public void onEvent(Event event) {
        // The bus also carries events for other screens; only events carrying this view's unique
        // id are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case GET_OPEN_DEBIT_DETAIL_CODE:
                            undisposable(mDisposable);
                            mOpenDebitDetail = (OpenDebitDetail) successRequestData.getData().getValue();
                            if (mOpenDebitDetail.getRates() != null) {
                                // For the current-account product (compared case-insensitively
                                // with the string resource), all rates are shown as received. Any
                                // other product is first filtered to RUR rates through
                                // Utils.makeObservable, and the result lands in filterRateSuccess.
                                if (mDepositData.getName().equalsIgnoreCase(FieldConverter.getString(R.string.open_debit_current_account))) {
                                    getMvpView().setRateList(isOpenDebit, new ArrayList<>(mOpenDebitDetail.getRates()),
                                            mDepositData.getName());
                                    getMvpView().completeLoading();
                                } else {
                                    mDisposable = Utils.makeObservable(() -> filterRateList(mOpenDebitDetail.getRates()))
                                            .subscribe(rateList ->
                                                    filterRateSuccess(rateList));
                                    addDisposable(mDisposable);
                                }
                            } else {
                                // With no rates the list is set to null, and the link icon shows
                                // whether the detail carries a link.
                                getMvpView().setRateList(isOpenDebit, null, null);
                                if (mOpenDebitDetail.getLink() != null) {
                                    getMvpView().showLinkIcon(true);
                                } else {
                                    getMvpView().showLinkIcon(false);
                                }
                                getMvpView().completeLoading();
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case GET_OPEN_DEBIT_DETAIL_CODE:
                            undisposable(mDisposable);
                            // DEFAULT_ERROR shows the server's message and REQUEST_ERROR shows the
                            // throwable. The logout and unauthorized cases end the loading state
                            // before routing the view.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Primitives come from the Bundle, and objects from StateManager under the same keys
        // saveInstanceState used. The list is redisplayed without a new request, but only when a
        // detail with rates was saved.
        this.isOpenDebit = savedInstanceState.getBoolean(SAVE_IS_OPEN_DEBIT);
        this.mDepositData = StateManager.getInstance().getData(SAVE_DEPOSIT_DATA, DepositsName.class);
        this.mOpenDebitDetail = StateManager.getInstance().getData(SAVE_OPEN_DEBIT_DETAIL_DATA, OpenDebitDetail.class);
        this.mOpenDebit = StateManager.getInstance().getData(SAVE_OPEN_DEBIT, OpenDebit.class);
        this.mPosition = savedInstanceState.getInt(SAVE_POSITION);
        // Set data
        if (mOpenDebitDetail != null && mOpenDebitDetail.getRates() != null) {
            // The view gets a copy, so changes it makes to the list do not reach the stored
            // detail.
            getMvpView().setRateList(isOpenDebit, new ArrayList<>(mOpenDebitDetail.getRates()),
                    mDepositData.getName());
        }
        this.isCreateOptionMenu = savedInstanceState.getBoolean(SAVE_IS_CREATE_OPTION_MENU);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Objects go to StateManager instead of the Bundle and stay there until destroyObject
        // deletes them.
        outState.putBoolean(SAVE_IS_OPEN_DEBIT, this.isOpenDebit);
        StateManager.getInstance().setData(SAVE_DEPOSIT_DATA, mDepositData);
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT_DETAIL_DATA, mOpenDebitDetail);
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT, mOpenDebit);
        outState.putInt(SAVE_POSITION, mPosition);
        // Save MenuCreate
        outState.putBoolean(SAVE_IS_CREATE_OPTION_MENU, isCreateOptionMenu);

    }

    @Override
    public void setArguments(Object... args) {
        // Expected order: a boolean, then a DepositsName, then an OpenDebit. Fewer elements or
        // other types fail at the index or the cast.
        if (args != null) {
            this.isOpenDebit = (boolean) args[0];
            this.mDepositData = (DepositsName) args[1];
            this.mOpenDebit = (OpenDebit) args[2];
        }
    }

    @Override
    public void initOptionMenu(boolean isCreateOptionMenu) {
        // Passing false makes loadDetailDebit return without loading.
        this.isCreateOptionMenu = isCreateOptionMenu;
        loadDetailDebit();
    }

    @Override
    public void loadDetailDebit() {
        if (isCreateOptionMenu) {
            getMvpView().startLoading();
            // The answer is not returned here. The controller is given the bus,
            // GET_OPEN_DEBIT_DETAIL_CODE and this view's id, so the result comes back as an event
            // that onEvent matches on that code and id.
            mDisposable = getDataManager()
                    .getRequestManager()
                    .getProposalsDetail(String.valueOf(mDepositData.getId()), new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            GET_OPEN_DEBIT_DETAIL_CODE,
                            getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    /**
     * Если срок по ставке фиксирован, сразу показываем окно открытия вклада, иначе спрашиваем срок у клиента
     * @param position - индекс ставки по которой открывается вклад
     *                 Если нет доступного продукта с минимальной суммой в валюте ставки (или в рублях),
     *                 отображается сообщение об ошибке отсутствия достаточной суммы
     */
    @Override
    public void openInitPeriodScreen(int position) {
        // The position is stored before any check, so the deposit screen opened after the term
        // dialog uses the same rate.
        this.mPosition = position;
        if (this.isOpenDebit) {
            if (this.mOpenDebitDetail != null && mOpenDebitDetail.getRates() != null && mOpenDebitDetail.getRates().size() != 0) {
                Rate rate = this.mOpenDebitDetail.getRates().get(position);
                if (rate != null) {

                    // For a USD rate with a minimum of 1000, the amounts are ["1000","1000"] and
                    // the currencies passed are ["USD","RUR"]. For a RUR rate, the currencies
                    // passed are only ["RUR"].
                    ArrayList<String> allCurrencyList = new ArrayList<>();
                    allCurrencyList.add(rate.getCurrency());

                    ArrayList<String> onlyRurRateList = new ArrayList<>();
                    onlyRurRateList.add(rate.getCurrency());
                    onlyRurRateList.add("RUR");

                    // минимальная сумма по ставке
                    ArrayList<String> summaList = new ArrayList<>();
                    summaList.add(String.valueOf(rate.getMinAmount()));
                    summaList.add(String.valueOf(rate.getMinAmount()));

                    List<?> productList;
                    if (rate.getCurrency().equalsIgnoreCase("RUR")) {
                        productList = getDataManager().getDataSourceManager().getEnabledProductListForOpenAccount(summaList, allCurrencyList);
                    } else {
                        productList = getDataManager().getDataSourceManager().getEnabledProductListForOpenAccount(summaList, onlyRurRateList);
                    }

                    if (productList.size() != 0) {
                        //Определяем нужно ли отображать поле ввода срока (не нужно при maxPeriod == minPeriod)
                        if (rate.getMaxPeriod().getDays() == (rate.getMinPeriod().getDays())) {
                            // For example, a rate fixed at 367 days opens the deposit screen with
                            // 367 and no term dialog.
                            openOpenDebitScreen(rate.getMaxPeriod().getDays());
                        } else {
                            getMvpView().showInitPeriodScreen(rate);
                        }
                    } else {
                        getMvpView().showInvalidAmountDialog(this.isOpenDebit);
                    }
                }
            }
        } else {
            // When not opening a deposit, there is no rate, amount or term check, and the term
            // passed is 0.
            openOpenDebitScreen(0);
        }
    }

    @Override
    public void openLinkClicked() {
        // The link opens only when it is present and not empty.
        if (mOpenDebitDetail != null && mOpenDebitDetail.getLink() != null && !mOpenDebitDetail.getLink().isEmpty()) {
            getMvpView().openLink(this.mOpenDebitDetail.getLink());
        }
    }

    @Override
    public void openOpenDebitScreen(int value) {
        // This relies on mPosition set by openInitPeriodScreen, so it must be called after a rate
        // was chosen. value is the term in days.
        if (this.mOpenDebitDetail != null && mOpenDebitDetail.getRates() != null && mOpenDebitDetail.getRates().size() != 0) {
            Rate rate = this.mOpenDebitDetail.getRates().get(mPosition);
            if (rate != null) {
                OpenDebitDataObject data = new OpenDebitDataObject(this.isOpenDebit, this.mOpenDebitDetail, rate,
                        value, this.mDepositData.getName(), this.mOpenDebit);
                getMvpView().showOpenDebitScreen(data);
            }
        }
    }

    @Override
    public void destroyObject() {
        // Bundle entries need no cleanup, but StateManager entries stay until deleted here.
        StateManager.getInstance().deleteState(SAVE_DEPOSIT_DATA);
        StateManager.getInstance().deleteState(SAVE_OPEN_DEBIT_DETAIL_DATA);
        StateManager.getInstance().deleteState(SAVE_OPEN_DEBIT);
    }

    @Override
    public void detachView() {
        // References are dropped before the base class detaches the view.
        mDisposable = null;
        mDepositData = null;
        super.detachView();
    }

    private List<Rate> filterRateList(List<Rate> rates) {
        // Stream.ofNullable turns a null list into an empty result. Rates with a null currency are
        // dropped, and the RUR match ignores case: [RUR, USD, rur, null] gives [RUR, rur].
        return Stream.ofNullable(rates)
                .filter(item -> item.getCurrency() != null && item.getCurrency().equalsIgnoreCase("RUR"))
                .toList();
    }

    private void filterRateSuccess(List<Rate> rateList) {
        undisposable(mDisposable);
        // The filtered list replaces the stored rates, so positions later passed to
        // openInitPeriodScreen index the same list the view shows.
        mOpenDebitDetail.setRates(rateList);
        getMvpView().setRateList(isOpenDebit, rateList, mDepositData.getName());
        if (mOpenDebitDetail.getLink() != null) {
            getMvpView().showLinkIcon(true);
        } else {
            getMvpView().showLinkIcon(false);
        }
        getMvpView().completeLoading();
    }
}
