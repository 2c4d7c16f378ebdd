/*
 * Presenter for a deposit-opening form that turns the user's choices into an "open_account_order"
 * request and moves it through the server in steps. A fresh start with a RUR-rated offer shows the
 * form at once; any other currency first loads exchange rates (cross data). Once the user confirms
 * an amount and a funding product, setSelectedSourceProduct fills an OpenDebitContent body and
 * starts the chain: createDocument, then saveOpenDebitDocument, then either sendSms or a direct
 * jump to the confirm screen. Each step's result comes back as an event-bus message to onEvent,
 * which ignores events from other screens and starts the next step. State survives recreation
 * through StateManager keys plus the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.transfer.CrossObject;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.IOpenDebitContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.dataclasses.ConvertData;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class OpenDebitPresenter extends BaseEventBusPresenter<IOpenDebitContract.View> implements IOpenDebitContract.Presenter {

    /**
     * StateManager keys: saveInstanceState writes them, restoreInstanceState reads them back, and
     * destroyObject deletes them, so all three must keep using the same constants.
     */
    private static final String SAVE_OPEN_DEBIT_DATA_OBJECT = "OpenDebitPresenter.SAVE_OPEN_DEBIT_DATA_OBJECT";
    private static final String SAVE_SELECTED_PRODUCT = "OpenDebitPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_CROSS_DATA = "OpenDebitPresenter.SAVE_CROSS_DATA";
    /**
     * Bundle keys for the child-deposit flag and its id, which are stored as plain Bundle values
     * rather than in StateManager.
     */
    private static final String SAVE_IS_OPEN_CHILD_DEBIT = "OpenDebitPresenter.SAVE_IS_OPEN_CHILD_DEBIT";
    private static final String SAVE_EID_CHILD = "OpenDebitPresenter.SAVE_EID_CHILD";

    /**
     * Format for the DESCRIPTION of a child deposit; for example, an eidChild of "123" produces
     * "[EID_CHILD=123]".
     */
    private static final String EID_CHILD = "[EID_CHILD=%s]";

    /**
     * Field key in server validation errors, compared case-insensitively, that sends a message to
     * the amount field instead of the progress dialog.
     */
    private static final String AMOUNT = "AMOUNT";
    /**
     * Handle of the latest request; each request method overwrites it and also registers it with
     * addDisposable, and the matching onEvent branch passes it to undisposable when the result
     * arrives.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Offer being opened (rate with currency, id and minimum amount, detail, flags); set by
     * setArguments or restored, and it must be present before onCreate runs without saved state.
     */
    private OpenDebitDataObject mOpenDebitDataObject;
    /**
     * Product chosen to receive interest; setSelectedSourceProduct reads it when interest is not
     * kept on the deposit.
     */
    private BaseProduct mSelectedBaseProduct;
    /**
     * Request body, created on the first setSelectedSourceProduct and reused on later attempts;
     * initOpenDebitContent adds the document number and date to it before saving.
     */
    private OpenDebitContent mOpenDebitContent;
    /**
     * Last save response, passed to the confirm screen through StateManager under
     * "copen_debit_response".
     */
    private SaveOpenDebitDocumentResponse mSaveOpenDebitDocumentResponse;
    /**
     * Exchange rates from GET_CROSS_DATA_ACTION; stays null for RUR offers because onCreate does
     * not load them.
     */
    private ArrayList<CrossObject> mCrossObjectList;
    /**
     * Taken from setArguments args[1] and args[2] and kept across recreation through the Bundle.
     */
    private boolean isOpenChildDebit;
    private String eidChild;

    /**
     * Инициализация зависимостей
     */
    @Inject
    public OpenDebitPresenter() {
    }

    /**
     * Проверка заполненности полей
     *
     * @param source - источник списания
     * @return - заполнены ли все поля
     */
    private boolean checkOtherField(boolean source) {
        // When source is true, the interest product is not required and its error is hidden; when
        // false, a selected product is needed, otherwise the error is shown and false is returned.
        // Both passing paths return the view's amount check, with errors shown.
        if (source) {
            getMvpView().showProductEmptyError(false);
            return checkAmount(true);
        } else {
            if (mSelectedBaseProduct != null) {
                getMvpView().showProductEmptyError(false);
                return checkAmount(true);
            } else {
                getMvpView().showProductEmptyError(true);
                return false;
            }
        }
    }

    /**
     * Конвертируем значение в соответстыии с курсом
     *
     * @param crossObject - курс
     * @param value       - исходное значение
     */
    private double getConvertedValue(CrossObject crossObject, double value) {
        // Computes value × sellRate / nominal, rounded HALF_UP to 2 decimals; for example 10 ×
        // 1234.5 / 100 = 123.45. Going through String.valueOf keeps binary double artefacts out of
        // the BigDecimal. A nominal of 0 makes divide throw ArithmeticException.
        return new BigDecimal(String.valueOf(value)).
                multiply(new BigDecimal(String.valueOf(crossObject.getSellRate()))).
                divide(new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal())), 2, RoundingMode.HALF_UP).
                setScale(2, RoundingMode.HALF_UP).
                doubleValue();
    }

    /**
     * Получаем курс для конвертации одной валюты в другую
     *
     * @param currency1 - первая валюта
     * @param currency2 - вторая валюта
     * @return - курс
     */
    private CrossObject getCross(String currency1, String currency2) {
        // Returns the first rate whose base and counter currencies are each one of the two codes,
        // in either order, so USD/RUR and RUR/USD both match; returns null for a null or empty
        // list or when nothing matches.
        if (mCrossObjectList != null && mCrossObjectList.size() != 0) {
            for (CrossObject crossObject : mCrossObjectList) {
                if (crossObject.getBankCurrencyPair() != null &&
                        (crossObject.getBankCurrencyPair().getBaseCurrency().equalsIgnoreCase(currency1) ||
                                crossObject.getBankCurrencyPair().getBaseCurrency().equalsIgnoreCase(currency2)) &&
                        (crossObject.getBankCurrencyPair().getCounterCurrency().equalsIgnoreCase(currency1) ||
                                crossObject.getBankCurrencyPair().getCounterCurrency().equalsIgnoreCase(currency2))) {
                    return crossObject;
                }
            }
        }
        return null;
    }

    /**
     * Получение минимального остатка для выбранного вклада
     */
    private double getMinimumBalance(OpenDebitDetail openDebitDetail, String currency) {
        // The switch compares case-sensitively, and any code other than RUR, EUR or USD falls back
        // to the RUR minimum; a null currency throws NullPointerException in the switch.
        switch (currency) {
            case "RUR":
                return openDebitDetail.getMinimumBalance().getRur();
            case "EUR":
                return openDebitDetail.getMinimumBalance().getEur();
            case "USD":
                return openDebitDetail.getMinimumBalance().getUsd();
            default:
                return openDebitDetail.getMinimumBalance().getRur();
        }
    }

    /**
     * Инициализация данных для отправки на сервер
     */
    private void initOpenDebitContent(Operation operation) {
        // Copies the number and date assigned by the create step into the body, then starts the
        // save step; if the response has no content, the save is sent without them.
        if (operation.getContent() != null) {
            mOpenDebitContent.setNUM_DOC(operation.getContent().getNUMDOC());
            mOpenDebitContent.setDATE_DOC(operation.getContent().getDATEDOC());
        }
        saveOpenDebitDocument();
    }

    /**
     * Инициализация данных продукта
     *
     * @param baseProduct - данные продукта
     */
    private void initProductData(BaseProduct baseProduct) {
        // Stores the product before handing it to the view, because setSelectedSourceProduct later
        // reads it as the interest destination.
        mSelectedBaseProduct = baseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Инициализация полей
     */
    private void initView() {
        getMvpView().initView(mOpenDebitDataObject, isOpenChildDebit);
    }

    /**
     * Проверка заполненности полей
     *
     * @param showError - показ ошибки
     * @return - заполнено ли поле
     */
    @Override
    public boolean checkAmount(boolean showError) {
        // The view validates the entered amount against the offer's rate, so mOpenDebitDataObject
        // must be set before this is called.
        return getMvpView().checkAmount(mOpenDebitDataObject.getRate(), showError);
    }

    /**
     * Запрос на создание документа
     */
    @Override
    public void createDocument() {
        // First server step: only asks for a new "open_account_order" document; the result returns
        // as CREATE_OPEN_DEBIT_DOCUMENT_ACTION, tagged with this view's id so onEvent accepts it.
        mDisposable = getDataManager().getRequestManager().createPaymentDocument("open_account_order",
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Уничтожение данных
     */
    @Override
    public void destroyObject() {
        // Removes the StateManager entries that saveInstanceState and the confirm path write, so a
        // later screen cannot restore them.
        StateManager.getInstance().deleteState(SAVE_OPEN_DEBIT_DATA_OBJECT);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState("copen_debit_response");
        StateManager.getInstance().deleteState(SAVE_CROSS_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
    }

    /**
     * Удаление вьюхи
     */
    @Override
    public void detachView() {
        // Drops the object references before the base detach; isOpenChildDebit and eidChild are
        // left as they are.
        mDisposable = null;
        mOpenDebitDataObject = null;
        mSelectedBaseProduct = null;
        mOpenDebitContent = null;
        mSaveOpenDebitDocumentResponse = null;
        mCrossObjectList = null;
        super.detachView();
    }

    /**
     * Получение сконвертированных данных
     *
     * @param amount   - сумма для конвертации
     * @param currency - исходная валюта
     * @return - сконвертированные данные
     */
    @Override
    public ConvertData getConvertedData(double amount, String currency) {
        // Returns an empty ConvertData when no rate to RUR is found. Otherwise, with nominal 1,
        // base USD, sellRate 90.5 and amount 100, the amount is "9050.0" and the course is "1"
        // plus the USD sign plus " = 90.5" plus the RUR sign.
        ConvertData convertData = new ConvertData();
        CrossObject crossObject = getCross(currency, "RUR");
        if (crossObject != null && crossObject.getBankCurrencyPair() != null && crossObject.getBankCurrencyPair().getBaseCurrency() != null && !crossObject.getBankCurrencyPair().getBaseCurrency().isEmpty()) {
            convertData.setAmount(String.valueOf(getConvertedValue(crossObject, amount)));
            convertData.setCourse(String.valueOf(crossObject.getBankCurrencyPair().getNominal()) + FieldConverter.getCurrency(crossObject.getBankCurrencyPair().getBaseCurrency()) +
                    " = " + String.valueOf(crossObject.getSellRate()) + FieldConverter.getCurrency(crossObject.getBankCurrencyPair().getCounterCurrency()));
        }
        return convertData;
    }

    /**
     * Запрос для получения данных курса
     */
    @Override
    public void loadCrossData() {
        // Shows the loader, which onEvent ends with completeLoading or errorLoading; on success it
        // calls initView, so a foreign-currency form appears only after the rates arrive.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getCrossData(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_CROSS_DATA_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Инициализация данных
     *
     * @param savedInstanceState - сохраненное состояние
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With saved state, restoreInstanceState also initialises the view, so no rates are
        // requested again; a fresh start requires setArguments to have run.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            if (mOpenDebitDataObject.getRate().getCurrency().equalsIgnoreCase("RUR")) {
                initView();
            } else {
                loadCrossData();
            }
        }
    }

    /**
     * Обработка событий шины
     *
     * @param object - событие шины
     */
    @Override
    public void onEvent(Event object) {
        // Handles only events whose id equals this view's id, so responses meant for other screens
        // sharing the bus are skipped.
        if (object.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (object.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) object;
                    switch (object.getActionCode()) {
                        case Action.GET_CROSS_DATA_ACTION:
                            undisposable(mDisposable);
                            // Copies the payload into an ArrayList, the type saveInstanceState
                            // stores with setDataList; the cast to List<CrossObject> is unchecked.
                            mCrossObjectList = new ArrayList<>((List<CrossObject>) successRequestData.getData().getValue());
                            getMvpView().completeLoading();
                            initView();
                            break;
                        case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            // Second step: the create response carries the document number and
                            // date that the save request needs.
                            initOpenDebitContent((Operation) successRequestData.getData().getValue());
                            break;
                        case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            mSaveOpenDebitDocumentResponse = (SaveOpenDebitDocumentResponse) successRequestData.getData().getValue();
                            // The response is handled only if it has a document with content. If
                            // the first confirmation type is "NONE", the response is stored and
                            // the confirm screen opens at once; any other type sends an SMS for
                            // the saved document number first.
                            if (mSaveOpenDebitDocumentResponse.getDocument() != null && mSaveOpenDebitDocumentResponse.getDocument().getContent() != null) {
                                if (mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                    if (mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                        getMvpView().completeProgressDialog();
                                        StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
                                        getMvpView().openConfirmScreen(mOpenDebitDataObject.getDebitName(), mOpenDebitDataObject.isOpenDebit());
                                    } else {
                                        sendSms(mSaveOpenDebitDocumentResponse.getDocument().getContent().getNUM_DOC());
                                    }
                                }
                            } else {
                                // A save response without a document or content is reported as a
                                // bad request in the progress dialog.
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                        case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // After the SMS is sent, the same storing and confirm-screen opening
                            // as the "NONE" case runs.
                            StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
                            getMvpView().openConfirmScreen(mOpenDebitDataObject.getDebitName(), mOpenDebitDataObject.isOpenDebit());
                            break;

                    }
                    break;
                // For every failed step, the request handle is cleared and the error kind is
                // mapped to the view. The rate request uses the loading-state calls; the document
                // steps use the progress dialog. Unauthorised and logout errors close the
                // indicator before handing off.
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) object;
                    switch (object.getActionCode()) {
                        case Action.GET_CROSS_DATA_ACTION:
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
                        case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                        case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // A single field error on the amount key closes the dialog and
                                // marks the amount field; any other key shows its message in the
                                // dialog; an error with no key-value data gets the generic
                                // bad-request text.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (failRequestData.getErrorData().getKeyValueObject() != null) {
                                        if (failRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().completeProgressDialog();
                                            getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().errorProgressDialog(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        }
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                // Several field errors are split: amount entries go to the field,
                                // and the rest are joined with ", " into one dialog message. For
                                // example, [AMOUNT:x, TERM:y, DATE:z] marks the field with x and
                                // shows "y, z".
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    if (failRequestData.getErrorData().getKeyValueObjectList() != null && failRequestData.getErrorData().getKeyValueObjectList().size() != 0) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int i = 0; i < failRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                                getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                if (i == failRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    stringBuilder.append(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    stringBuilder.append(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                                }
                                            }
                                        }
                                        // If only amount errors came back, the message is empty
                                        // and the dialog just closes, leaving the field errors
                                        // visible.
                                        if (!stringBuilder.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(stringBuilder.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                            }
                            break;
                        case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                            undisposable(mDisposable);
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                case FINISH_REQUEST:
                    // Re-enables the button that setSelectedSourceProduct disables, so the user
                    // can submit again once a request ends.
                    getMvpView().enableOpenDebitButton(true);
                    break;
            }
        }
    }

    /**
     * Открытие открытия вклада
     *
     * @param sourceFilling - место заполнения суммы
     * @param amount        - сумма
     */
    @Override
    public void openDebit(boolean sourceFilling, String amount) {
        // Double.parseDouble throws NumberFormatException for non-numeric text. An amount of 0
        // skips choosing a funding product and builds the request with no source.
        if (checkOtherField(sourceFilling)) {
            double amountValue = Double.parseDouble(amount);
            if (amountValue != 0) {
                // For a foreign-currency offer, the lists pair each currency with its amount so
                // funding products in either currency can be offered. For example, 100 USD at
                // sellRate 90.5 and nominal 1 gives [USD, RUR] and ["100.0", "9050.0"]. Without a
                // rate, the RUR amount stays equal to the original.
                if (!mOpenDebitDataObject.getRate().getCurrency().equalsIgnoreCase("RUR")) {
                    CrossObject crossObject = getCross(mOpenDebitDataObject.getRate().getCurrency(), "RUR");
                    double convertedAmount = amountValue;
                    if (crossObject != null) {
                        convertedAmount = getConvertedValue(crossObject, amountValue);
                    }
                    List<String> currencyList = new ArrayList<>();
                    currencyList.add(mOpenDebitDataObject.getRate().getCurrency());
                    currencyList.add("RUR");
                    List<String> amountList = new ArrayList<>();
                    amountList.add(String.valueOf(amountValue));
                    amountList.add(String.valueOf(convertedAmount));
                    // The lists are built as ArrayList, so the casts succeed; an empty result of
                    // eligible products shows the invalid-amount dialog instead of the picker.
                    if (getDataManager().getDataSourceManager().getEnabledProductListForOpenAccount((ArrayList<String>) amountList, (ArrayList<String>) currencyList).size() != 0) {
                        getMvpView().showSelectSourceProduct((ArrayList<String>) currencyList, (ArrayList<String>) amountList, true);
                    } else {
                        getMvpView().showInvalidAmountDialog(mOpenDebitDataObject.isOpenDebit());
                    }
                } else {
                    // A RUR offer needs no conversion, so only the single RUR currency and amount
                    // are sent for filtering.
                    List<String> currencyList = new ArrayList<>();
                    currencyList.add(mOpenDebitDataObject.getRate().getCurrency());
                    List<String> amountList = new ArrayList<>();
                    amountList.add(String.valueOf(amountValue));
                    if (getDataManager().getDataSourceManager().getEnabledProductListForOpenAccount((ArrayList<String>) amountList, (ArrayList<String>) currencyList).size() != 0) {
                        getMvpView().showSelectSourceProduct((ArrayList<String>) currencyList, (ArrayList<String>) amountList, true);
                    } else {
                        getMvpView().showInvalidAmountDialog(mOpenDebitDataObject.isOpenDebit());
                    }
                }
            } else {
                setSelectedSourceProduct(null, true, amountValue);
            }
        }
    }

    /**
     * Открытие выпадающего списка продуктов для вноса
     */
    @Override
    public void openSelectProductView() {
        // Needs an access token; otherwise the user is sent to re-authorise. Only the offer's
        // currency is passed, so the picker is limited to products in that currency.
        if (getDataManager() != null && getDataManager().getAccessToken() != null) {
            List<String> currencyList = new ArrayList<>();
            currencyList.add(mOpenDebitDataObject.getRate().getCurrency());
            getMvpView().showSelectProductView((ArrayList<String>) currencyList, false);
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Восстановление состояния
     *
     * @param savedInstanceState - сохраненное состояние
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the objects back from StateManager and the flags from the Bundle, then initialises
        // the view and product directly, so onCreate does not reload rates after recreation.
        mOpenDebitDataObject = StateManager.getInstance().getData(SAVE_OPEN_DEBIT_DATA_OBJECT, OpenDebitDataObject.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mSaveOpenDebitDocumentResponse = StateManager.getInstance().getData("copen_debit_response", SaveOpenDebitDocumentResponse.class);
        mCrossObjectList = StateManager.getInstance().getDataList(SAVE_CROSS_DATA, new TypeToken<ArrayList<CrossObject>>() {
        }.getType());
        isOpenChildDebit = savedInstanceState.getBoolean(SAVE_IS_OPEN_CHILD_DEBIT);
        eidChild = savedInstanceState.getString(SAVE_EID_CHILD);
        getMvpView().initView(mOpenDebitDataObject, isOpenChildDebit);
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Созранение данных
     *
     * @param bundle исходные данные
     */
    @Override
    public void saveInstanceState(Bundle bundle) {
        // Objects go to StateManager and primitives to the Bundle; every key written here must be
        // read back by restoreInstanceState.
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT_DATA_OBJECT, mOpenDebitDataObject);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
        StateManager.getInstance().setDataList(SAVE_CROSS_DATA, mCrossObjectList);
        bundle.putBoolean(SAVE_IS_OPEN_CHILD_DEBIT, isOpenChildDebit);
        bundle.putString(SAVE_EID_CHILD, eidChild);
    }

    /**
     * Запрос на сохранение данных
     */
    @Override
    public void saveOpenDebitDocument() {
        // Second server call, made by initOpenDebitContent; needs mOpenDebitContent, which
        // setSelectedSourceProduct creates.
        mDisposable = getDataManager().getRequestManager().saveOpenDebitDocument("open_account_order",
                mOpenDebitContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Запрос на отправку смс
     */
    @Override
    public void sendSms(String numDoc) {
        // Final step when confirmation is not "NONE"; numDoc is the number from the save response,
        // and success opens the confirm screen.
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("open_account_order",
                numDoc, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SEND_SMS_OPEN_DEBIT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Инициализация агрументов
     *
     * @param args - агрументы
     */
    @Override
    public void setArguments(Object... args) {
        // Arguments are positional: [0] the offer, [1] the child flag (unboxed, so null throws),
        // [2] the child id. A null array leaves the fields unchanged.
        if (args != null) {
            mOpenDebitDataObject = (OpenDebitDataObject) args[0];
            isOpenChildDebit = (boolean) args[1];
            eidChild = (String) args[2];
        }
    }

    /**
     * Установка выбранного продукта
     *
     * @param baseProduct - данные продукта
     */
    @Override
    public void setSelectedProduct(BaseProduct baseProduct) {
        // Re-checks the amount without showing an error, since a new product can change what the
        // view accepts.
        initProductData(baseProduct);
        checkAmount(false);
    }

    /**
     * Установка выбранного источника списания средств
     *
     * @param product        - данные источника списания средств
     * @param keepInterest   - выплата процентов на текущий счет ил на другой
     * @param amountForOpening - сумма для открытия вклада
     */
    @Override
    public void setSelectedSourceProduct(BaseProduct product, boolean keepInterest, double amountForOpening) {
        // Needs a user profile, otherwise the user is sent to re-authorise. The button is disabled
        // and a progress dialog shown until FINISH_REQUEST and the result handlers close them. The
        // method ends by starting createDocument.
        if (getDataManager().getUserProfile() != null) {
            getMvpView().enableOpenDebitButton(false);
            getMvpView().startProgressDialog();
            UserProfile userProfile = getDataManager().getUserProfile();
            if (mOpenDebitContent == null) {
                mOpenDebitContent = new OpenDebitContent();
            }
            mOpenDebitContent.setPAYER_FIO(userProfile.getFullName());
            mOpenDebitContent.setOPEN_ON_DEMAND_ACCOUNT("0");
            mOpenDebitContent.setEXT_CLIENT_CATEGORY(mOpenDebitDataObject.getOpenDebitDetail().getExtId());
            mOpenDebitContent.setBRANCH(mOpenDebitDataObject.getOpenDebit().getBranch());
            mOpenDebitContent.setPAYER_ACC_BNK_BIC("043510607");
            mOpenDebitContent.setAGREEMENT_TEXT(FieldConverter.getString(R.string.open_debit_agreement_text));
            mOpenDebitContent.setAGREEMENT("1");
            mOpenDebitContent.setADDITIONAL_AGREEMENT_TEXT(mOpenDebitDataObject.getOpenDebitDetail().getAdditionalInfo().getRu());
            mOpenDebitContent.setCHARITY_FUND_TRANSFER("0");
            mOpenDebitContent.setDEPOSIT(mOpenDebitDataObject.getOpenDebitDetail().getName().getRu());
            mOpenDebitContent.setDEPOSIT_CURRENCY(mOpenDebitDataObject.getRate().getCurrency());
            mOpenDebitContent.setDEPOSIT_PERIOD_ID(String.valueOf(mOpenDebitDataObject.getRate().getId()));
            mOpenDebitContent.setPERCENT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDataObject.getRate().getRate()));
            mOpenDebitContent.setYEAR("0");
            // The day count is sent only for an offer whose isOpenDebit is true; otherwise "0".
            if (mOpenDebitDataObject.isOpenDebit()) {
                mOpenDebitContent.setDAY(String.valueOf(mOpenDebitDataObject.getDayCount()));
            } else {
                mOpenDebitContent.setDAY("0");
            }
            // The sign is truncated to a whole number, so 2.0 is sent as "2".
            mOpenDebitContent.setMIN_BALANCE_TYPE(String.valueOf((long) mOpenDebitDataObject.getOpenDebitDetail().getMinimumBalanceSign()));
            mOpenDebitContent.setMIN_BALANCE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDataObject.getRate().getMinAmount()));
            // Takes the first payment type, so the list must not be empty.
            mOpenDebitContent.setRATE_TRANSFER_ORDER(mOpenDebitDataObject.getOpenDebitDetail().getPaymentTypes().getRu().get(0));
            mOpenDebitContent.setALLOW_PROLONGATION(mOpenDebitDataObject.getOpenDebitDetail().isExtensionAllowed() ? "1" : "0");
            mOpenDebitContent.setALLOW_PARTIAL_PAYMENT(mOpenDebitDataObject.getOpenDebitDetail().isPartialPaymentAllowed() ? "1" : "0");
            if (mOpenDebitDataObject.getOpenDebitDetail().isPartialPaymentAllowed()) {
                mOpenDebitContent.setPARTIAL_PAYMENT(mOpenDebitDataObject.getOpenDebitDetail().getPartialPaymentDesc().getRu());
            } else {
                mOpenDebitContent.setPARTIAL_PAYMENT(FieldConverter.getString(R.string.open_debit_partial_payment_text));
            }
            // Fills either the card or the account payer fields and nulls the other set, so a
            // reused body does not keep values from an earlier attempt; any product that is not a
            // Card must be an Account, or the cast throws.
            if (product != null) {
                mOpenDebitContent.setCURRENCY(product.getCurrencyCode());
                if (product instanceof Card) {
                    mOpenDebitContent.setCARD_NUM(product.getNumber());
                    mOpenDebitContent.setCARD_TYPE(((Card) product).getType());
                    mOpenDebitContent.setPAYER_BNK_NAME(((Card) product).getBankName());
                    mOpenDebitContent.setPAYER_BNK_BIC(((Card) product).getBankBic());
                    mOpenDebitContent.setPAYER_ACC(null);
                    mOpenDebitContent.setPAYER_ACC_CONTRACT(null);
                } else {
                    mOpenDebitContent.setPAYER_ACC(product.getNumber());
                    mOpenDebitContent.setPAYER_ACC_CONTRACT(((Account) product).getContractNumber());
                    mOpenDebitContent.setPAYER_BNK_NAME(((Account) product).getBankName());
                    mOpenDebitContent.setPAYER_BNK_BIC(((Account) product).getBankBic());
                    mOpenDebitContent.setCARD_NUM(null);
                    mOpenDebitContent.setCARD_TYPE(null);
                }
                // A foreign deposit funded from a RUR product gets the converted debit amount and
                // rate data (100 USD at 90.5 gives DEBIT_AMOUNT from 9050.0), or nulls when no
                // rate is found. A foreign deposit from a non-RUR product sends the amount
                // unconverted, and a RUR deposit sends no debit amount.
                if (!mOpenDebitDataObject.getRate().getCurrency().equalsIgnoreCase("RUR")) {
                    if (product.getCurrencyCode().equalsIgnoreCase("RUR")) {
                        CrossObject crossObject = getCross(mOpenDebitDataObject.getRate().getCurrency(), "RUR");
                        if (crossObject != null) {
                            mOpenDebitContent.setBASE_CURRENCY(crossObject.getBankCurrencyPair().getBaseCurrency());
                            mOpenDebitContent.setBASE_CURRENCY_NOMINAL(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
                            mOpenDebitContent.setDEBIT_AMOUNT(Utils.formatOpenDebitServerMoneyValue(getConvertedValue(crossObject, amountForOpening)));
                            mOpenDebitContent.setRATE(Utils.formatServerRateValue(crossObject.getSellRate()));
                        } else {
                            mOpenDebitContent.setBASE_CURRENCY(null);
                            mOpenDebitContent.setBASE_CURRENCY_NOMINAL(null);
                            mOpenDebitContent.setDEBIT_AMOUNT(null);
                            mOpenDebitContent.setRATE(null);
                        }
                    } else {
                        mOpenDebitContent.setBASE_CURRENCY(null);
                        mOpenDebitContent.setBASE_CURRENCY_NOMINAL(null);
                        mOpenDebitContent.setDEBIT_AMOUNT(Utils.formatOpenDebitServerMoneyValue(amountForOpening));
                        mOpenDebitContent.setRATE(null);
                    }
                } else {
                    mOpenDebitContent.setBASE_CURRENCY(null);
                    mOpenDebitContent.setBASE_CURRENCY_NOMINAL(null);
                    mOpenDebitContent.setDEBIT_AMOUNT(null);
                    mOpenDebitContent.setRATE(null);
                }
            } else {
                // With no source product (the zero-amount path), the offer's currency is used and
                // all payer and conversion fields are cleared.
                mOpenDebitContent.setCURRENCY(mOpenDebitDataObject.getRate().getCurrency());
                mOpenDebitContent.setPAYER_BNK_BIC(null);
                mOpenDebitContent.setPAYER_BNK_NAME(null);
                mOpenDebitContent.setCARD_NUM(null);
                mOpenDebitContent.setCARD_TYPE(null);
                mOpenDebitContent.setPAYER_ACC(null);
                mOpenDebitContent.setPAYER_ACC_CONTRACT(null);
                mOpenDebitContent.setBASE_CURRENCY(null);
                mOpenDebitContent.setBASE_CURRENCY_NOMINAL(null);
                mOpenDebitContent.setDEBIT_AMOUNT(null);
                mOpenDebitContent.setRATE(null);
            }
            // Interest kept on the deposit is sent as "0". Otherwise "1" is sent and the payout
            // details come from mSelectedBaseProduct, which must be set and be a Card or an
            // Account.
            if (keepInterest) {
                mOpenDebitContent.setTRANSFER_INTEREST_ON_CARD("0");
            } else {
                mOpenDebitContent.setTRANSFER_INTEREST_ON_CARD("1");
                if (mSelectedBaseProduct instanceof Card) {
                    mOpenDebitContent.setINTEREST_CARD_NUM(mSelectedBaseProduct.getNumber());
                    mOpenDebitContent.setINTEREST_CARD_TYPE(((Card) mSelectedBaseProduct).getType());
                    mOpenDebitContent.setINTEREST_BNK_NAME(((Card) mSelectedBaseProduct).getBankName());
                    mOpenDebitContent.setINTEREST_BNK_BIC(((Card) mSelectedBaseProduct).getBankBic());
                    mOpenDebitContent.setINTEREST_ACC(null);
                    mOpenDebitContent.setINTEREST_ACC_CONTRACT(null);
                } else {
                    mOpenDebitContent.setINTEREST_ACC(mSelectedBaseProduct.getNumber());
                    mOpenDebitContent.setINTEREST_ACC_CONTRACT(((Account) mSelectedBaseProduct).getContractNumber());
                    mOpenDebitContent.setINTEREST_BNK_NAME(((Account) mSelectedBaseProduct).getBankName());
                    mOpenDebitContent.setINTEREST_BNK_BIC(((Account) mSelectedBaseProduct).getBankBic());
                    mOpenDebitContent.setINTEREST_CARD_NUM(null);
                    mOpenDebitContent.setINTEREST_CARD_TYPE(null);
                }
            }
            mOpenDebitContent.setAMOUNT(Utils.formatOpenDebitServerMoneyValue(amountForOpening));
            // Sign 2 takes the per-currency minimum from the detail (for example getEur for EUR);
            // any other non-zero sign uses the rate's minimum amount; 0 leaves
            // NOT_REDUCABLE_AMOUNT unchanged.
            if (mOpenDebitDataObject.getOpenDebitDetail().getMinimumBalanceSign() == 2.0) {
                mOpenDebitContent.setNOT_REDUCABLE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(getMinimumBalance(mOpenDebitDataObject.getOpenDebitDetail(), mOpenDebitDataObject.getRate().getCurrency())));
            } else if (mOpenDebitDataObject.getOpenDebitDetail().getMinimumBalanceSign() != 0.0) {
                mOpenDebitContent.setNOT_REDUCABLE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDataObject.getRate().getMinAmount()));
            }
            // An offer with isOpenDebit true describes itself with its marketing and prolongation
            // texts when they are present; otherwise a child deposit with a non-empty id gets the
            // EID_CHILD description.
            if (mOpenDebitDataObject.isOpenDebit()) {
                if (mOpenDebitDataObject.getOpenDebitDetail().getMarketingInfo() != null &&
                        mOpenDebitDataObject.getOpenDebitDetail().getMarketingInfo().getRu() != null) {
                    mOpenDebitContent.setDESCRIPTION(mOpenDebitDataObject.getOpenDebitDetail().getMarketingInfo().getRu());
                }
                if (mOpenDebitDataObject.getOpenDebitDetail().getProlongationDesc() != null &&
                        mOpenDebitDataObject.getOpenDebitDetail().getProlongationDesc().getRu() != null) {
                    mOpenDebitContent.setPROLONGATION_DESC(String.valueOf(mOpenDebitDataObject.getOpenDebitDetail().getProlongationDesc().getRu()));
                }
            } else {
                if (isOpenChildDebit && !ObjectUtils.isEmpty(eidChild)) {
                    mOpenDebitContent.setDESCRIPTION(String.format(EID_CHILD, eidChild));
                }
            }
            // Starts the server chain only after the whole body is filled, because the save step
            // later sends this same object.
            createDocument();
        } else {
            getMvpView().unAuthorized();
        }
    }
}
