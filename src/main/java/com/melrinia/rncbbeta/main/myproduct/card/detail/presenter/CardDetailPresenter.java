/*
 * Drives a card detail screen: it picks the current card from a card list, enables or disables the
 * view's actions by card type and blocked or closed state, then requests server time and, after
 * that, the card's operations for the filter's date range. Operations are filtered by type and
 * direction, grouped into spending categories and handed to the view with their distinct dates.
 * Requests complete asynchronously through onEvent, matched on the view's unique id and an action
 * code, and each handler disposes the matching Disposable field before going on. A separate chain
 * loads deposit proposals, then the detail of one named deposit, then keeps RUR rates to open a
 * deposit screen. Card position is kept in the Bundle and everything else under StateManager keys,
 * which destroyObject deletes.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseErrorHandlingPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.ChildrenCard;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeData;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.detail.ICardDetailContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.event.CardListUpdateEvent;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the current card, its operations and the filter as mutable fields shared by the view
 * callbacks and the onEvent handlers. Every getMvpView() call assumes an attached view; only the
 * two Handler-delayed tasks check isViewAttached first.
 */
@ConfigPersistent
public class CardDetailPresenter extends BaseErrorHandlingPresenter<ICardDetailContract.View> implements ICardDetailContract.Presenter {

    /**
     * Mode values for openReplenishScreen; the presenter passes the int straight to
     * showReplenishScreen without checking it against these constants.
     */
    public static final int REPLENISH_MODE_OTHER_BANK = 0;
    public static final int REPLENISH_MODE_OWN_ACCOUNT = 1;
    public static final int REPLENISH_MODE_REQUEST_MONEY = 2;

    /**
     * Only the position goes into the Bundle; the card and the filter are stored in StateManager
     * under the other two keys.
     */
    private static final String SAVE_CARD_POSITION_DATA = "CardDetailPresenter.SAVE_CARD_POSITION_DATA";
    private static final String SAVE_CARD_DATA = "CardDetailPresenter.SAVE_CARD_DATA";
    private static final String SAVE_OPERATION_FILTER_DATA = "CardDetailPresenter.SAVE_OPERATION_FILTER_DATA";

    /**
     * Shared by the proposal list request, the proposal detail request and the rate filtering job,
     * which run one after another, so each step reuses this field.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable timeDisposable = Disposables.empty();
    /**
     * Holds either the operation history request or the local filtering job, so disposing it
     * cancels whichever of the two is current.
     */
    private Disposable operDisposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();

    private Context mContext;
    /**
     * Index into cardList, set by setArguments, updateCardItem or restoreInstanceState.
     */
    private int cardPosition;
    private ArrayList<Card> cardList = new ArrayList<>();
    private Card currentCard;
    private OpenDebitDetail openDebitDetail;
    private OpenDebit openDebit;
    private OperationFilterData operationFilterData;
    /**
     * Unfiltered operations from the last response; filtering builds new lists and never replaces
     * this one, so toggling a filter kind can re-run without a request.
     */
    private List<Extract> operationList;
    /**
     * Distinct operation days, newest first, recomputed on every filtering pass from the filtered
     * operations.
     */
    private List<Date> validDates;
    /**
     * Server time when that request succeeds, otherwise the device time at the moment the request
     * failed.
     */
    private Date currentDate;
    private ExtractAmountData extractAmountData;

    @Inject
    public CardDetailPresenter() {
    }

    /**
     * Adds an extract to the bucket for a category, creating the bucket only for a negative
     * amount; an extract with a null or non-negative amount and no bucket is dropped. In an
     * existing bucket every extract is appended, but the amount grows only by negative amounts:
     * bucket 150, "-50" gives 200, then "+30" is appended and 200 stays. totalAmount is
     * overwritten with the running expense passed by the caller, so it ends up as the expense sum
     * at the last extract added. The map is changed in place and returned.
     */
    private HashMap<String, ExtractTypeData> createExtractTypeData(HashMap<String, ExtractTypeData> extractTypeMap, double expense, Extract extract, String type) {
        ExtractTypeData extractTypeData = extractTypeMap.get(type);
        if (extractTypeData != null) {
            extractTypeData.getExtractList().add(extract);
            extractTypeData.setTotalAmount(expense);
            if (extract.getAmount() != null) {
                double amount = Double.parseDouble(extract.getAmount());
                if (amount < 0) {
                    extractTypeData.setAmount(Math.abs(extractTypeData.getAmount()) + Math.abs(amount));
                }
            }
        } else {
            if (extract.getAmount() != null) {
                double amount = Double.parseDouble(extract.getAmount());
                if (amount < 0) {
                    extractTypeData = new ExtractTypeData();
                    extractTypeData.setPosition(getPositionByType(type));
                    extractTypeData.setColor(getColorByType(type));
                    extractTypeData.setDrawable(getDrawableByType(type));
                    extractTypeData.setType(type);
                    extractTypeData.setTotalAmount(expense);
                    ArrayList<Extract> extractList = new ArrayList<>();
                    extractList.add(extract);
                    extractTypeData.setExtractList(extractList);
                    extractTypeData.setAmount(Math.abs(extractTypeData.getAmount()) + Math.abs(amount));
                    extractTypeMap.put(type, extractTypeData);
                }
            }
        }
        return extractTypeMap;
    }

    /**
     * Uses the payment date when present, else the operation date, and formats it as "dd.MM.yyyy"
     * so two operations on the same day, such as 10:00 and 18:00, become one string. The
     * LinkedHashSet removes duplicates, each string is parsed back to a Date, and sorting then
     * reversing gives newest first.
     */
    private void filterOperationDates(List<Extract> operationList) {
        validDates = Stream.of(new ArrayList<>(new LinkedHashSet<>(Stream.of(operationList).map(extract -> {
            if (extract.getPaymentDate() != null) {
                return DateTimeUtils.formatWithPattern(extract.getPaymentDate(), "dd.MM.yyyy");
            } else {
                return DateTimeUtils.formatWithPattern(extract.getOperDate(), "dd.MM.yyyy");
            }
        }).toList())))
                .map(dateString -> DateTimeUtils.formatDate(dateString)).toList();
        Collections.sort(validDates);
        Collections.reverse(validDates);
    }

    /**
     * Re-runs both filters on the cached operationList through Utils.makeObservable; results go to
     * successFilterOperation and errors to errorOperationLoading. The flag is true when a filter
     * kind is toggled and false after a network response, where loading was already started by
     * loadCardOperationHistory.
     */
    private void filterOperations(boolean startOperationLoading) {
        if (startOperationLoading) {
            getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
        }
        operDisposable = Utils.makeObservable(() -> setFilterTypeOperation(operationList))
                .subscribe(this::successFilterOperation, throwable -> {
                    undisposable(operDisposable);
                    getMvpView().errorOperationLoading(RequestDataException.from(throwable));
                });
        addDisposable(operDisposable);
    }

    /**
     * A null list yields an empty result through Stream.ofNullable. With only one flag set, an
     * amount of exactly zero is dropped: with only enrolment checked, "+100" is kept and both
     * "-20" and "0" are removed.
     */
    private List<Extract> filterOperationsByAmount(List<Extract> operationList) {
        return Stream.ofNullable(operationList)
                .filter(extract -> {
//                    Проверка на выбранные значения "Пополнения" и "Списания"
//                    если значения одинаковые или оба не отмечены, то выводим все операции
                    if ((operationFilterData.getTypeEnrolment() && operationFilterData.getTypeWriteOff()) ||
                            (!operationFilterData.getTypeEnrolment() && !operationFilterData.getTypeWriteOff())) {
                        return true;
                    }

                    if (operationFilterData.getTypeEnrolment()) {
                        if (Double.parseDouble(extract.getAmount()) > 0) {
                            return true;
                        }
                    }

                    return operationFilterData.getTypeWriteOff() && Double.parseDouble(extract.getAmount()) < 0;

                })
                .toList();

    }

    /**
     * Matches by substring: an extract passes when its comment contains the localized resource
     * text of any checked type. With salary and transfer checked, a comment containing only the
     * cash withdrawal text is removed.
     */
    private List<Extract> filterOperationsByType(List<Extract> operationList) {
        return Stream.ofNullable(operationList)
                .filter(extract -> {

                    // Проверка на выбранные значения "Зарплата", "Снятие наличных" и "Перевод"
                    if ((operationFilterData.getTypeSalary() && operationFilterData.getTypeCashWithdrawa()
                            && operationFilterData.getTypeTransfer()) || (!operationFilterData.getTypeSalary() &&
                            !operationFilterData.getTypeCashWithdrawa() && !operationFilterData.getTypeTransfer())) {
                        return true;
                    }

                    if (operationFilterData.getTypeSalary()) {
                        if (extract.getComment().contains(FieldConverter.getString(R.string.statement_filter_operation_salary))) {
                            return true;
                        }
                    }

                    if (operationFilterData.getTypeCashWithdrawa()) {
                        if (extract.getComment().contains(FieldConverter.getString(R.string.statement_filter_operation_cash_withdrawal))) {
                            return true;
                        }
                    }

                    return operationFilterData.getTypeTransfer() &&
                            extract.getComment().contains(FieldConverter.getString(R.string.statement_filter_operation_transfer));
                })
                .toList();
    }

    /**
     * Receives the RUR-only rates from filterRateList and replaces the detail's rates with them,
     * so the first RUR rate becomes the user's rate. The deposit object carries the same name
     * literal that onEvent searched for, and the child eid of the current card. An empty list
     * shows the universal error; the progress dialog is completed on both paths.
     */
    private void filterRateSuccess(ArrayList<Rate> currencyRatesList) {
        undisposable(disposable);
        if (!ObjectUtils.isEmpty(currencyRatesList)) {
            openDebitDetail.setRates(currencyRatesList);
            Rate userRate = openDebitDetail.getRates().get(0);
            if (userRate != null) {
                OpenDebitDataObject openDebitDataObject = new OpenDebitDataObject(false, openDebitDetail,
                        userRate, 0, "\u0412\u043a\u043b\u0430\u0434 \"\u041d\u0430\u041a\u043e\u043f\u0438\" (\u0432\u0435\u0431)", openDebit);
                getMvpView().showOpenDebitScreen(openDebitDataObject, currentCard.getChildEid());
            }
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
        }
        getMvpView().completeProgressDialog();
    }

    /**
     * True only when a child card whose register flag is true has a cardId that parses to
     * selectedId; a null register flag counts as not registered. loadCardData shows the binding
     * view when this returns false.
     */
    private boolean findChildCard(long selectedId) {
        if (getDataManager().getDataSourceManager().getChildrenCards() != null &&
                !getDataManager().getDataSourceManager().getChildrenCards().isEmpty()) {
            for (ChildrenCard card : getDataManager().getDataSourceManager().getChildrenCards()) {
                if (card.getRegister() != null && card.getRegister()) {
                    if (Long.parseLong(card.getCardId()) == selectedId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the ExtractTypeData constants ignoring case; unknown types get the same colour as
     * OTHER.
     */
    private int getColorByType(String type) {
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)) {
            return R.color.other;
        } else if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)) {
            return R.color.avocation;
        } else if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)) {
            return R.color.supermarkets;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)) {
            return R.color.health;
        } else if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)) {
            return R.color.beauty;
        } else if (type.equalsIgnoreCase(ExtractTypeData.SPORT)) {
            return R.color.sport;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CAR)) {
            return R.color.cars;
        } else if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)) {
            return R.color.utilities;
        } else if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)) {
            return R.color.payment_and_transfer;
        } else if (type.equalsIgnoreCase(ExtractTypeData.DRESS)) {
            return R.color.dress;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HOME)) {
            return R.color.home;
        } else if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)) {
            return R.color.animal;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)) {
            return R.color.cash_output;
        }
        return R.color.other;
    }

    /**
     * Falls back to the application instance; in this class mContext is assigned only here.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * OTHER maps to ic_other_category while an unknown type falls through to ic_other, so the two
     * get different icons.
     */
    private int getDrawableByType(String type) {
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)) {
            return R.drawable.ic_other_category;
        } else if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)) {
            return R.drawable.ic_avocation;
        } else if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)) {
            return R.drawable.ic_supermarket;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)) {
            return R.drawable.ic_health;
        } else if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)) {
            return R.drawable.ic_beauty;
        } else if (type.equalsIgnoreCase(ExtractTypeData.SPORT)) {
            return R.drawable.ic_sport;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CAR)) {
            return R.drawable.ic_cars;
        } else if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)) {
            return R.drawable.ic_utilities;
        } else if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)) {
            return R.drawable.ic_transfer_and_payment;
        } else if (type.equalsIgnoreCase(ExtractTypeData.DRESS)) {
            return R.drawable.ic_dressed;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HOME)) {
            return R.drawable.ic_all_for_home;
        } else if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)) {
            return R.drawable.ic_animal;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)) {
            return R.drawable.ic_cash_output;
        }
        return R.drawable.ic_other;
    }

    /**
     * Sums income and expense over all non-null extracts with an amount; a zero amount takes the
     * income branch and adds nothing. Each extract is then given a category from two fixed MCC
     * range checks, then the MCC lookup map from the app data manager, else the other label.
     * Example: "-100" with MCC 3400 gives expense 100 and a car bucket of amount 100.
     */
    private ExtractAmountData getExtractTypeDataList(List<Extract> extractList) {
        HashMap<String, String> extractTypeDataHashMap = getDataManager().getAppDataManager().getExtractTypeData();
        HashMap<String, ExtractTypeData> extractTypeMap = new HashMap<>();
        double income = 0;
        double expense = 0;

        // An empty list or a null lookup map skips the loop entirely, so even income and expense
        // come out as zero with no categories.
        if (extractList != null && extractList.size() != 0 && extractTypeDataHashMap != null) {
            for (int i = 0; i < extractList.size(); i++) {
                Extract extract = extractList.get(i);
                if (extract != null) {
                    if (extract.getAmount() != null) {
                        double amount = Double.parseDouble(extract.getAmount());
                        if (amount < 0) {
                            expense += Math.abs(amount);
                        } else {
                            income += Math.abs(amount);
                        }
                    }

                    if (extract.getMcc() != null && !extract.getMcc().isEmpty()) {
                        int mcc = Integer.parseInt(extract.getMcc());
                        // The fixed ranges are checked before the lookup map, so map entries for
                        // MCC values inside them are never used.
                        if (mcc >= 3351 && mcc <= 3441) {
                            extractTypeMap = createExtractTypeData(extractTypeMap, expense, extract, FieldConverter.getString(R.string.extract_type_car));
                        } else if ((mcc >= 6534 && mcc <= 6540) || (mcc >= 3501 && mcc <= 3799) || (mcc >= 3000 && mcc <= 3299)) {
                            extractTypeMap = createExtractTypeData(extractTypeMap, expense, extract, FieldConverter.getString(R.string.extract_type_payment_and_transfer));
                        } else {
                            String mccExtractTypeData = extractTypeDataHashMap.get(extract.getMcc());
                            if (mccExtractTypeData != null) {
                                extractTypeMap = createExtractTypeData(extractTypeMap, expense, extract, mccExtractTypeData);
                            } else {
                                extractTypeMap = createExtractTypeData(extractTypeMap, expense, extract, FieldConverter.getString(R.string.extract_type_other));
                            }
                        }
                    } else {
                        extractTypeMap = createExtractTypeData(extractTypeMap, expense, extract, FieldConverter.getString(R.string.extract_type_other));
                    }
                }
            }
        }

        ArrayList<ExtractTypeData> categoryArrayList = new ArrayList<>(extractTypeMap.values());
        if (categoryArrayList.size() != 0) {
            // Sorts buckets by amount, largest first: 300, 50 and 120 become 300, 120, 50.
            Collections.sort(categoryArrayList, (o1, o2) -> {
                if (o1.getAmount() < o2.getAmount()) {
                    return 1;
                } else if (o1.getAmount() > o2.getAmount()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        return new ExtractAmountData(income, expense, categoryArrayList);
    }

    /**
     * Returns 1 for every listed type and -1 for any other; the result is stored as the position
     * of a new bucket.
     */
    private int getPositionByType(String type) {
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.SPORT)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CAR)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.DRESS)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HOME)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)) {
            return 1;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)) {
            return 1;
        }
        return -1;
    }

    /**
     * After 500 ms makes sure a filter exists so the loading indicator has dates, then requests
     * server time. The reply arrives in onEvent under GET_SERVER_TIME, and both success and
     * failure go on to loadCardOperationHistory.
     */
    private void getServerTime() {
        new Handler().postDelayed(() -> {
            if (!isViewAttached()) return;
            if (operationFilterData == null) {
                operationFilterData = new OperationFilterData(1);
            }
            getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
            timeDisposable = getDataManager().getRequestManager().getCurrentServerTime
                    (new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                            Action.GET_SERVER_TIME, getMvpView().getClassUniqueDeviceId()));
            addDisposable(timeDisposable);
        }, 500L);
    }

    /**
     * For an active child card, replenish and payments are off, money box and limits fully on, and
     * the binding view shows when the card is not a registered child card. For other active cards,
     * payments get a false second flag on credit cards or a balance below 1, so a balance of 0.5
     * gives initCardPayments(true, false). Every shown caller passes false, so each call starts
     * the server time and history chain.
     */
    private void loadCardData(boolean operationLoading) {
        getMvpView().showCardFunctionView(true);
        getMvpView().showCardOperationView(true);
        getMvpView().showCardOfferView(false);
        getMvpView().showKindCardBindingView(false);

        // A null blocked or closed flag is treated as false here, and the else branch also checks
        // them for null.
        if (!Boolean.TRUE.equals(currentCard.getBlocked()) && !Boolean.TRUE.equals(currentCard.getClosed())) {
            if (currentCard.getType() != null && currentCard.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)) {
                getMvpView().initCardReplenish(false, false);
                getMvpView().initCardPayments(false, false);
                getMvpView().initMoneyBox(true, true);
                getMvpView().initCardLimits(true, true);
                boolean cardBinding = !findChildCard(currentCard.getId());
                if (cardBinding) {
                    getMvpView().showKindCardBindingView(true);
                } else {
                    getMvpView().showKindCardBindingView(false);
                }
            } else {
                getMvpView().initMoneyBox(false, false);
                getMvpView().initCardLimits(false, false);
                getMvpView().initCardReplenish(true, true);

                // getCardAccount() is called without a null check, so a non-credit card must have
                // an account here.
                if (currentCard.isCreditCard() || (currentCard.getCardAccount().getBalance() < 1)) {
                    getMvpView().initCardPayments(true, false);
                } else {
                    getMvpView().initCardPayments(true, true);
                }
            }
            getMvpView().showCardBlockedView(false);
            getMvpView().initCardActions(true, true);
        } else {
            if (currentCard.getType() != null && currentCard.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)) {
                getMvpView().initCardReplenish(false, false);
                getMvpView().initCardPayments(false, false);
                getMvpView().initMoneyBox(true, false);
                getMvpView().initCardLimits(true, false);
            } else {
                getMvpView().initCardReplenish(true, false);
                getMvpView().initCardPayments(true, false);
                getMvpView().initMoneyBox(false, false);
                getMvpView().initCardLimits(false, false);
            }
            getMvpView().initCardActions(true, false);

            getMvpView().showCardBlockedView(true);
            // When both flags are set, the blocked text is shown because it is checked first.
            if (currentCard.getBlocked() != null && currentCard.getBlocked()) {
                getMvpView().setCardBlockedViewStatus(FieldConverter.getString(R.string.card_blocked_status));
            } else if (currentCard.getClosed() != null && currentCard.getClosed()) {
                getMvpView().setCardBlockedViewStatus(FieldConverter.getString(R.string.card_closed_status));
            }
        }
        if (!operationLoading) {
            getServerTime();
        }
    }

    /**
     * First step of the deposit chain; the progress dialog stays open until filterRateSuccess or
     * an error handler in onEvent closes it.
     */
    private void loadDebitList() {
        getMvpView().startProgressDialog();
        disposable = getDataManager().getRequestManager()
                .getProposalsInfoList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_PROPOSALS_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    /**
     * Applies the type filter, then the amount filter; both are independent predicates, so their
     * order does not change the result. Totals are stored under "extract_data", and validDates is
     * built from the same filtered list so the dates match what is shown.
     */
    private List<Extract> setFilterTypeOperation(List<Extract> operationList) {
        List<Extract> filteredExtractList = filterOperationsByAmount(filterOperationsByType(operationList));
        extractAmountData = getExtractTypeDataList(filteredExtractList);
        StateManager.getInstance().setData("extract_data", extractAmountData);
        filterOperationDates(filteredExtractList);
        return filteredExtractList;
    }

    /**
     * An out-of-range position or a null list keeps the previous currentCard, which must therefore
     * be non-null before loadCardData reads it.
     */
    private void setSelectedCardPosition(int position, boolean loading) {
        cardPosition = position;
        if (cardList != null && cardPosition <= cardList.size() - 1) {
            currentCard = cardList.get(cardPosition);
        }
        loadCardData(loading);
        getMvpView().setToolbarTitle(currentCard.getCardName());
        getMvpView().initCurrentDebt(currentCard);
        initOptionMenu();

        // The AppStorage flag is keyed by the card id string, so the child deposit dialog shows at
        // most once per card id on the device.
        if (Card.TYPE_CHILD_CARD.equalsIgnoreCase(currentCard.getType()) &&
                !AppStorage.getBooleanValue(String.valueOf(currentCard.getId()), getContext())) {
            AppStorage.setBooleanValue(String.valueOf(currentCard.getId()), true, getContext());
            getMvpView().showOpenChildDebitDialog();
        }
    }

    /**
     * validDates was already rebuilt inside the same filtering job, so it matches the list passed
     * here.
     */
    private void successFilterOperation(List<Extract> operationList) {
        undisposable(operDisposable);
        getMvpView().setOperationData(operationList, validDates);
    }

    /**
     * Refills the existing list in place; a null source list leaves the old contents.
     */
    private void updateCardList() {
        if (getDataManager().getDataSourceManager().getCardList() != null) {
            cardList.clear();
            cardList.addAll(getDataManager().getDataSourceManager().getCardList());
        }
    }

    /**
     * Deletes every StateManager key this presenter writes; the card position lived only in the
     * Bundle.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState("extract_data");
        StateManager.getInstance().deleteState("product_extract_list");
        StateManager.getInstance().deleteState("card_list");
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
    }

    /**
     * Nulls the operation and FAQ Disposable fields and the card, list, filter and totals
     * references before the base detach; this method does not dispose those two fields.
     */
    @Override
    public void detachView() {
        operDisposable = null;
        faqPageDisposable = null;
        cardList = null;
        operationList = null;
        currentCard = null;
        operationFilterData = null;
        extractAmountData = null;
        super.detachView();
    }

    /**
     * Keeps rates whose currency is "RUR", ignoring case, in their original order; a null or empty
     * input gives an empty list.
     */
    public ArrayList<Rate> filterRateList(List<Rate> rateList) {
        ArrayList<Rate> filteredCurrencyRatesList = new ArrayList<>();
        if (rateList != null && rateList.size() != 0) {
            for (int i = 0; i < rateList.size(); i++) {
                if (rateList.get(i).getCurrency() != null) {
                    if (rateList.get(i).getCurrency().equalsIgnoreCase("RUR")) {
                        filteredCurrencyRatesList.add(rateList.get(i));
                    }
                }
            }
        }
        return filteredCurrencyRatesList;
    }

    /**
     * Uses the same two tags as openFaqPageScreen, so the menu item appears only when the app info
     * lists the tag the FAQ request would use.
     */
    @Override
    public void initOptionMenu() {
        if (currentCard != null && getDataManager().getAppInfo() != null) {
            boolean showFaqMenuItem;
            if (currentCard.isCreditCard()) {
                showFaqMenuItem = getDataManager().getAppInfo().isContainsTagInTagList("credit_card_detail");
            } else {
                showFaqMenuItem = getDataManager().getAppInfo().isContainsTagInTagList("card_detail");
            }
            getMvpView().showFaqPageMenuItem(showFaqMenuItem);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    /**
     * Clears the cached "extract_data" before reloading and sends the filter's start and end dates
     * as "ddMMyyyy" with "desc" order. The reply is handled in onEvent under
     * GET_CARD_OPERATION_ACTION. Without an access token, the view is logged out instead.
     */
    @Override
    public void loadCardOperationHistory() {
        undisposable(operDisposable);
        new Handler().postDelayed(() -> {
            if (!isViewAttached()) return;
            if (getDataManager().getAppDataManager().getAccessToken() != null) {
                StateManager.getInstance().deleteState("extract_data");
                if (operationFilterData == null) {
                    operationFilterData = new OperationFilterData(1);
                }
                getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
                operDisposable = getDataManager().getRequestManager().getCardOperation(
                        String.valueOf(currentCard.getId()),
                        RequestParams.getOperationParams(DateTimeUtils.formatWithPattern(operationFilterData
                                .getStartDate(), "ddMMyyyy"), DateTimeUtils.formatWithPattern(operationFilterData
                                .getEndDate(), "ddMMyyyy"), "desc"),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.GET_CARD_OPERATION_ACTION, getMvpView().getClassUniqueDeviceId()));
                addDisposable(operDisposable);
            } else {
                getMvpView().logout();
            }
        }, 500L);

    }

    /**
     * Second step of the deposit chain; the reply is handled under GET_PRODUCT_DETAIL_ACTION.
     */
    public void loadDetailDebit(DepositsName selectedDebit) {
        getMvpView().startProgressDialog();
        disposable = getDataManager().getRequestManager()
                .getProposalsDetail(String.valueOf(selectedDebit.getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.GET_PRODUCT_DETAIL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    /**
     * On a fresh start this uses the position given through setArguments, or 0 if none was given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            setSelectedCardPosition(cardPosition, false);

        }
    }

    @Override
    public void onEvent(final Event event) {
        // Request events for another instance's id are ignored; custom events are checked whatever
        // their id.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME: // current server time
                            undisposable(timeDisposable);
                            // The value is read as epoch milliseconds.
                            long serverTime = (Long) eventSuccess.getData().getValue();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(serverTime);
                            currentDate = calendar.getTime();
                            getMvpView().setCurrentTime(currentDate);
                            loadCardOperationHistory();
                            break;
                        case Action.GET_PROPOSALS_LIST_ACTION: // proposal list
                            undisposable(disposable);
                            openDebit = (OpenDebit) eventSuccess.getData().getValue();
                            if (openDebit != null && !ObjectUtils.isEmpty(openDebit.getDemandDepositsName())) {
                                // Loads details only for the first deposit with the matching name.
                                // If none matches, no details are loaded and the universal error
                                // is shown.
                                boolean isFound = false;
                                for (DepositsName selectedDepositName : openDebit.getDemandDepositsName()) {
                                    if (selectedDepositName.getName().equalsIgnoreCase("\u0412\u043a\u043b\u0430\u0434 \"\u041d\u0430\u041a\u043e\u043f\u0438\" (\u0432\u0435\u0431)")) {
                                        isFound = true;
                                        loadDetailDebit(selectedDepositName);
                                        break;
                                    }
                                }
                                if (!isFound) {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                                }
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                        case Action.GET_PRODUCT_DETAIL_ACTION: // proposal details
                            undisposable(disposable);
                            openDebitDetail = (OpenDebitDetail) eventSuccess.getData().getValue();
                            // Null rates complete the dialog without opening any screen.
                            if (openDebitDetail.getRates() != null) {
                                disposable = Utils.makeObservable(() -> filterRateList(openDebitDetail.getRates()))
                                        .subscribe(this::filterRateSuccess);
                                addDisposable(disposable);
                            } else {
                                getMvpView().completeProgressDialog();
                            }
                            break;
                        case Action.GET_CARD_OPERATION_ACTION: // card operations
                            undisposable(operDisposable);
                            ExtractResponse response = (ExtractResponse) eventSuccess.getData().getValue();
                            if (response.getOperations() != null) {
                                // A missing operation list becomes an empty list, so filtering
                                // still runs and the view gets empty data.
                                operationList = new ArrayList<>(response.getOperations());
                            } else {
                                operationList = Arrays.asList();
                            }
                            // The filter is pushed to the view before filtering so its header
                            // matches the list that follows.
                            getMvpView().setOperationFilterData(operationFilterData);
                            filterOperations(false);
                            break;
                        case Action.GET_FAQ_PAGE: // FAQ pages
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccess.getData().getValue();
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            // The progress dialog is completed whether or not any slides arrived.
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME:
                            undisposable(timeDisposable);
                            // When the server time request fails, the device clock is used, so the
                            // history still loads.
                            currentDate = new Date();
                            getMvpView().setCurrentTime(currentDate);
                            loadCardOperationHistory();
                            break;
                        case Action.GET_PROPOSALS_LIST_ACTION:
                        case Action.GET_PRODUCT_DETAIL_ACTION:
                            undisposable(disposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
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
                        case Action.GET_CARD_OPERATION_ACTION:
                            undisposable(operDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(eventFail.getErrorData());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(eventFail.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
                                    break;
                                // FAQ requests go to the support API, whose unauthorized case is
                                // shown as a message rather than a logout.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                            }
                            break;
                    }
                    break;
            }
        } else if (event.getEventType() == EventType.CUSTOM_EVENT) {
            if (event instanceof CardListUpdateEvent) {
                CardListUpdateEvent cardEvent = (CardListUpdateEvent) event;
                // A rename re-reads the card at the same position so the title picks up the new
                // name; a priority change reorders the list and the view resets it, while
                // currentCard is left as it was.
                if (cardEvent.getStatus() == CardListUpdateEvent.CARD_RENAME) {
                    updateCardList();
                    currentCard = cardList.get(cardPosition);
                    getMvpView().setToolbarTitle(currentCard.getCardName());
                    getEventBusController().notifyEvent(new UpdateProductEvent());
                } else if (cardEvent.getStatus() == CardListUpdateEvent.CARD_PRIORITY) {
                    updateCardList();
                    getMvpView().resetCardList();
                }
            }
        }
    }

    /**
     * When restoring state, the list from the data source replaces the one read from StateManager
     * whenever the data source has a list.
     */
    @Override
    public void onViewCreated() {
        updateCardList();
        getMvpView().setCardData(cardList, cardPosition);
    }

    @Override
    public void openCardActionsScreen() {
        // Reads the card from the list at cardPosition and passes the current filter along.
        getMvpView().showActionsScreen(cardList.get(cardPosition), operationFilterData);
    }

    @Override
    public void openCardLimitsScreen() {
        getMvpView().showLimitsScreen(currentCard);
    }

    @Override
    public void openExtractDetailScreen(Extract extract) {
        if (extract != null) {
            getMvpView().showExtractDetailScreen(extract, currentCard);
        }
    }

    @Override
    public void openFaqPageScreen() {
        // Opens the progress dialog first; the FAQ handlers in onEvent close it.
        getMvpView().startProgressDialog();
        String tag;
        if (currentCard.isCreditCard()) {
            tag = "credit_card_detail";
        } else {
            tag = "card_detail";
        }
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage(tag,
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void openKindCardInfoScreen() {
        getMvpView().showKindCardInfoScreen(currentCard);
    }

    @Override
    public void openMoneyBoxScreen() {
        getMvpView().showMoneyBoxScreen(currentCard);
    }

    @Override
    public void openOpenAccountScreen() {
        loadDebitList();
    }

    @Override
    public void openOperationFilterScreen() {
        // Makes sure a filter exists so the dialog gets start and end dates; the card's open date
        // is parsed by DateTimeUtils.formatDate.
        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }
        getMvpView().showOperationFilterScreen(operationFilterData.getStartDate(), operationFilterData.getEndDate(),
                DateTimeUtils.formatDate(currentCard.getOpenDate()));
    }

    @Override
    public void openPaymentCategoryScreen() {
        getMvpView().showPaymentCategoryScreen(currentCard);
    }

    @Override
    public void openReplenishScreen(int mode) {
        getMvpView().showReplenishScreen(currentCard, mode);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the position from the Bundle and the rest from StateManager; restoreDate runs on
        // the deserialized filter before use.
        cardPosition = savedInstanceState.getInt(SAVE_CARD_POSITION_DATA);
        currentCard = (Card) StateManager.getInstance().getData(SAVE_CARD_DATA, BaseProduct.class);
        extractAmountData = StateManager.getInstance().getData("extract_data", ExtractAmountData.class);
        operationList = StateManager.getInstance().getDataList("product_extract_list", new TypeToken<ArrayList<Extract>>() {
        }.getType());
        cardList = StateManager.getInstance().getDataList("card_list", new TypeToken<ArrayList<Card>>() {
        }.getType());
        operationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA,
                OperationFilterData.class);
        if (operationFilterData != null) {
            operationFilterData.restoreDate();
        }
        // Then repeats the full load chain as on a fresh start, including a new server time
        // request.
        onViewCreated();
        setSelectedCardPosition(cardPosition, false);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt(SAVE_CARD_POSITION_DATA, cardPosition);
        // The card is stored as BaseProduct and cast back to Card on restore.
        StateManager.getInstance().setData(SAVE_CARD_DATA, currentCard, BaseProduct.class);
        StateManager.getInstance().setData("extract_data", extractAmountData);
        StateManager.getInstance().setDataList("product_extract_list", operationList);
        StateManager.getInstance().setDataList("card_list", cardList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, operationFilterData);
    }

    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // The first argument must be an Integer, since it is unboxed with a cast.
            cardPosition = (int) arguments[0];
        }
    }

    @Override
    public void setOperationFilterData(int operationFilterKind, Date startDate, Date endDate) {
        // Needs a non-null filter, created by getServerTime, loadCardOperationHistory or
        // openOperationFilterScreen. A date change needs a new request, while the kind toggle
        // below only re-filters the cached list.
        operationFilterData.setFilterKind(operationFilterKind);
        operationFilterData.setStartDate(startDate);
        operationFilterData.setEndDate(endDate);
        getMvpView().setOperationFilterData(operationFilterData);
        loadCardOperationHistory();
    }

    @Override
    public void setOperationsFilterKind(int filterType, boolean value) {
        // Re-filters the cached operations without a network request.
        operationFilterData.setFilterType(filterType, value);
        getMvpView().setOperationFilterData(operationFilterData);
        filterOperations(true);
    }

    @Override
    public void updateCardItem(int position) {
        // Selecting the current position again does nothing, so no reload starts.
        if (position != cardPosition) {
            setSelectedCardPosition(position, false);
        }
    }

    @Override
    public void updateData() {
        // Tells listeners to refresh products before the view navigates back.
        getEventBusController().notifyEvent(new UpdateProductEvent());
        getMvpView().back();
    }
}
