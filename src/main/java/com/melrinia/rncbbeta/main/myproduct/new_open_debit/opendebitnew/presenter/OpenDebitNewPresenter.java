/*
 * Drives a screen for opening a new deposit. It requests the detail of the chosen proposal and
 * keeps only the rouble rate bands. From those bands it takes the overall amount and term limits,
 * keeps the text fields and seek bars in step, picks the band that matches the entered values and
 * estimates the final sum with or without capitalisation. Opening a deposit is a chain of
 * requests: create a document, save it with the filled content, then either open confirmation at
 * once or send an SMS first. Each request carries an Action code and the view's unique id, and its
 * result returns through onEvent from the event bus. currentRateId, set while calculating, picks
 * the band that is later written into the document.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter;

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
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.IOpenDebitNewContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Fields read or written by several handlers: debitListData comes from setArguments,
 * mOpenDebitDetail from the detail response, mSelectedBaseProduct from the product picker, and
 * mOpenDebitContent is built up over the create and save steps.
 */
@ConfigPersistent
public class OpenDebitNewPresenter extends BaseEventBusPresenter<IOpenDebitNewContract.View>
        implements IOpenDebitNewContract.Presenter {
    /**
     * StateManager keys used by saveInstanceState and restoreInstanceState; the response itself is
     * stored under a separate literal key.
     */
    private static final String SAVE_OPEN_DEBIT_LIST_DATA_OBJECT = "OpenDebitNewPresenter.SAVE_OPEN_DEBIT_LIST_DATA_OBJECT";
    private static final String SAVE_OPEN_DEBIT_DETAIL_OBJECT = "OpenDebitNewPresenter.SAVE_OPEN_DEBIT_DETAIL_OBJECT";
    private static final String SAVE_SELECTED_PRODUCT = "OpenDebitNewPresenter.SAVE_SELECTED_PRODUCT";

    /**
     * Field key compared case-insensitively with server error keys, so that amount errors are
     * reported on their own.
     */
    private static final String AMOUNT = "AMOUNT";

    /**
     * Holds the subscription of the most recent request; each new request overwrites it, and
     * handlers pass it to undisposable when its response arrives.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public OpenDebitNewPresenter() {
    }

    private DebitListData debitListData;
    private OpenDebitDetail mOpenDebitDetail;
    private BaseProduct mSelectedBaseProduct;
    private OpenDebitContent mOpenDebitContent;
    private SaveOpenDebitDocumentResponse mSaveOpenDebitDocumentResponse;

    /**
     * Index into mOpenDebitDetail's rate list of the band last matched by calculateDebitTerm or
     * calculateDebitAmount. setSelectedSourceProduct reads it for currency, period id and minimum
     * amount.
     */
    private int currentRateId;
    /**
     * Overall limits across all rate bands, computed by initMinMaxAmount; the seek bars measure
     * progress as an offset from minAmount and minTerm.
     */
    private double minAmount;
    private double maxAmount;
    private int minTerm;
    private int maxTerm;

    /**
     * Takes a leading run of digits and, optionally, one following character of any kind plus more
     * digits, because the dot is unescaped. For "1500,50 " it matches "1500,50".
     */
    private Pattern findNumberPattern = Pattern.compile("(^[0-9]+(.[0-9]*)?)");

    /**
     * initMinMaxAmount must run first, because the view receives the limits it computes.
     */
    private void initView() {
        initMinMaxAmount();
        getMvpView().initView(mOpenDebitDetail, minAmount, maxAmount, minTerm, maxTerm);
    }

    /**
     * Records the product chosen to receive interest; checkOtherField requires it when interest is
     * not capitalised.
     */
    private void initProductData(BaseProduct selectedBaseProduct) {
        mSelectedBaseProduct = selectedBaseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Needs debitListData to be set (from setArguments or restored state) for the deposit id. The
     * response comes back as GET_OPEN_DEBIT_DETAIL in onEvent.
     */
    @Override
    public void makeDebitDetailRequest() {
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getProposalsDetail(String.valueOf(debitListData.getDepositId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_OPEN_DEBIT_DETAIL, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        debitListData = StateManager.getInstance().getData(SAVE_OPEN_DEBIT_LIST_DATA_OBJECT,
                DebitListData.class);
        mOpenDebitDetail = StateManager.getInstance().getData(SAVE_OPEN_DEBIT_DETAIL_OBJECT,
                OpenDebitDetail.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT,
                BaseProduct.class);
        // Uses the same literal key that goToConfirmation and the SMS success branch write to.
        mSaveOpenDebitDocumentResponse = StateManager.getInstance().getData("copen_debit_response",
                SaveOpenDebitDocumentResponse.class);
        // A restored detail already holds the filtered bands, so the view is rebuilt without a new
        // request.
        if (mOpenDebitDetail != null)
            initView();
        else
            makeDebitDetailRequest();
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Stores each field under its key in StateManager; the Bundle itself is not used.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT_LIST_DATA_OBJECT, debitListData);
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT_DETAIL_OBJECT, mOpenDebitDetail);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
    }

    /**
     * Removes the list data, selected product and response entries from StateManager.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_OPEN_DEBIT_LIST_DATA_OBJECT);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState("copen_debit_response");
    }

    /**
     * Drops references to the loaded data before the base class detaches the view.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mOpenDebitDetail = null;
        mSelectedBaseProduct = null;
        mOpenDebitContent = null;
        mSaveOpenDebitDocumentResponse = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start the proposal detail is requested. When restoring, the state saved by
        // saveInstanceState is read back from StateManager, and the detail is requested again only
        // if it had not been received before saving.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        else
            makeDebitDetailRequest();
    }

    /**
     * The first argument must be a DebitListData, or the cast throws.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            debitListData = (DebitListData) args[0];
        }
    }

    /**
     * Needs an access token, otherwise the view is told the user is unauthorized. Only rouble
     * products are offered as the interest destination.
     */
    @Override
    public void openSelectProductView() {
        if (getDataManager() != null && getDataManager().getAccessToken() != null) {
            ArrayList<String> listCurrency = new ArrayList<>();
            listCurrency.add("RUR");
            getMvpView().showSelectProductView(listCurrency, false);
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * The seek bar counts days from minTerm: with minTerm 31 and progress 60, the field shows
     * "91".
     */
    @Override
    public void changeTermSeekBar(int progress) {
        getMvpView().setDebitTerm(String.valueOf(minTerm + progress));
    }

    /**
     * Returns a dot-decimal numeric string, or "" when the text does not start with a digit.
     * Example: "1500,50 ₽" becomes "1500,50 " after the rouble sign is replaced, matches "1500,50"
     * and returns "1500.50".
     */
    @Override
    public String parseAmount(String str) {
        String prepareParseStr = str.replace('₽', ' ');
        Matcher matcher = findNumberPattern.matcher(prepareParseStr);
        if (matcher.find()) {
            try {
                return matcher.group().replace(',', '.');
            } catch (Exception ex) {
                // Fallback that keeps only the part of the match before the first space.
                if (prepareParseStr.contains(" ")) {
                    return matcher.group().split(" ")[0].replace(',', '.');
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Writes the parsed amount back to the field, or clears the field when nothing numeric was
     * found.
     */
    @Override
    public void formatAmountValue(String value) {
        String formatStr = parseAmount(value);
        if (!formatStr.equals("")) {
            getMvpView().setDebitAmount(formatStr);
        } else {
            getMvpView().setDebitAmount("");
        }
    }

    /**
     * The seek bar measures amount as an offset from minAmount: minAmount 10000 with progress 5000
     * shows 15000.
     */
    @Override
    public void changeAmountSeekBar(int progress) {
        getMvpView().setDebitAmount(Utils.formatIntegerValue(minAmount + progress));
    }

    /**
     * Returns the term as an integer string, or "". Example: "30 д" becomes "30  ". The match is
     * "30 ", because the unescaped dot takes the space, so parseInt throws. The catch then splits
     * on the space and returns "30".
     */
    @Override
    public String parseTerm(String str) {
        String prepareParseStr = str.replace('д', ' ');
        Matcher matcher = findNumberPattern.matcher(prepareParseStr);
        if (matcher.find()) {
            try {
                return String.valueOf(Integer.parseInt(matcher.group()));
            } catch (Exception ex) {
                if (prepareParseStr.contains(" ")) {
                    return String.valueOf(Integer.parseInt(matcher.group().split(" ")[0]));
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Writes the parsed term back to the field, or clears the field when nothing numeric was
     * found.
     */
    @Override
    public void formatTermValue(String value) {
        String formatStr = parseTerm(value);
        if (!formatStr.equals("")) {
            getMvpView().setDebitTerm(formatStr);
        } else {
            getMvpView().setDebitTerm("");
        }
    }

    /**
     * Reverse of changeTermSeekBar: a term of 91 with minTerm 31 moves the bar to 60. The value
     * must be an integer string.
     */
    @Override
    public void changeTermField(String value) {
        if (value != null && !value.equals("")) {
            getMvpView().setDebitTermSeekBar(Integer.parseInt(value) - minTerm);
        }
    }

    /**
     * Reverse of changeAmountSeekBar; the fractional part of the offset is dropped by the int
     * cast.
     */
    @Override
    public void changeAmountField(String value) {
        if (value != null && !value.equals("")) {
            getMvpView().setDebitAmountSeekBar((int) (Double.parseDouble(value) - minAmount));
        }
    }

    /**
     * Called with the term changed. The first pass looks for a band containing both amount and
     * term. The second pass, reached only if none does, matches on term alone. If neither finds a
     * band, nothing is updated and currentRateId keeps its previous value.
     */
    @Override
    public void calculateDebitTerm(boolean isCapitalisable, String amount, String term, String rate) {
        for (int rateIndex = 0; rateIndex < mOpenDebitDetail.getRates().size(); rateIndex++) {
            if (Double.parseDouble(amount) >= mOpenDebitDetail.getRates().get(rateIndex).getMinAmount() &&
                    Double.parseDouble(amount) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxAmount() &&
                    Integer.parseInt(term) >= mOpenDebitDetail.getRates().get(rateIndex).getMinPeriod().getDays() &&
                    Integer.parseInt(term) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxPeriod().getDays()) {
                currentRateId = rateIndex;
                // Rate text like "8,5%" is read as 8.5. When the band's rate differs from the one
                // shown, only the rate is updated and no total is computed in this call.
                if (mOpenDebitDetail.getRates().get(rateIndex).getRate() != Double.parseDouble(rate.split("%")[0].replace(',', '.'))) {
                    getMvpView().setDebitRate(Utils.formatRate(mOpenDebitDetail.getRates().get(rateIndex).getRate()));
                } else {
                    if (isCapitalisable) {
                        getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateCapitalisationAmount(amount,
                                term, rate.split("%")[0].replace(',', '.'))));
                    } else {
                        getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateUnCapitalisationAmount(amount,
                                term, rate.split("%")[0].replace(',', '.'))));
                    }
                }
                return;
            }
        }
        // No band fits both values: the amount seek bar is moved to the minimum amount of the
        // first band that covers the term, and that band's rate is shown.
        for (int rateIndex = 0; rateIndex < mOpenDebitDetail.getRates().size(); rateIndex++) {
            if (Integer.parseInt(term) >= mOpenDebitDetail.getRates().get(rateIndex).getMinPeriod().getDays() &&
                    Integer.parseInt(term) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxPeriod().getDays()) {
                currentRateId = rateIndex;
                getMvpView().setDebitAmountSeekBar((int) (mOpenDebitDetail.getRates().get(rateIndex).getMinAmount() - minAmount));
                getMvpView().setDebitRate(Utils.formatRate(mOpenDebitDetail.getRates().get(rateIndex).getRate()));
                return;
            }
        }
    }

    /**
     * Same as calculateDebitTerm, but when no band fits both values, the fallback matches on
     * amount and moves the term seek bar to that band's shortest period.
     */
    @Override
    public void calculateDebitAmount(boolean isCapitalisable, String amount, String term, String rate) {
        for (int rateIndex = 0; rateIndex < mOpenDebitDetail.getRates().size(); rateIndex++) {
            if (Double.parseDouble(amount) >= mOpenDebitDetail.getRates().get(rateIndex).getMinAmount() &&
                    Double.parseDouble(amount) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxAmount() &&
                    Integer.parseInt(term) >= mOpenDebitDetail.getRates().get(rateIndex).getMinPeriod().getDays() &&
                    Integer.parseInt(term) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxPeriod().getDays()) {
                currentRateId = rateIndex;
                if (mOpenDebitDetail.getRates().get(rateIndex).getRate() != Double.parseDouble(rate.split("%")[0].replace(',', '.'))) {
                    getMvpView().setDebitRate(Utils.formatRate(mOpenDebitDetail.getRates().get(rateIndex).getRate()));
                } else {
                    if (isCapitalisable) {
                        getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateCapitalisationAmount(amount,
                                term, rate.split("%")[0].replace(',', '.'))));
                    } else {
                        getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateUnCapitalisationAmount(amount,
                                term, rate.split("%")[0].replace(',', '.'))));
                    }
                }
                return;
            }
        }
        for (int rateIndex = 0; rateIndex < mOpenDebitDetail.getRates().size(); rateIndex++) {
            if (Double.parseDouble(amount) >= mOpenDebitDetail.getRates().get(rateIndex).getMinAmount() &&
                    Double.parseDouble(amount) <= mOpenDebitDetail.getRates().get(rateIndex).getMaxAmount()) {
                currentRateId = rateIndex;
                getMvpView().setDebitTermSeekBar(mOpenDebitDetail.getRates().get(rateIndex).getMinPeriod().getDays() - minTerm);
                getMvpView().setDebitRate(Utils.formatRate(mOpenDebitDetail.getRates().get(rateIndex).getRate()));
                return;
            }
        }
    }

    /**
     * Recomputes only the total for the given rate, without choosing a band.
     */
    @Override
    public void calculateDebitRate(boolean isCapitalisable, String amount, String term, String rate) {
        if (isCapitalisable) {
            getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateCapitalisationAmount(amount,
                    term, rate.split("%")[0].replace(',', '.'))));
        } else {
            getMvpView().setAllDebitAmount(Utils.formatMoneyValue(calculateUnCapitalisationAmount(amount,
                    term, rate.split("%")[0].replace(',', '.'))));
        }
    }

    /**
     * On leaving the field, the amount is clamped into [minAmount, maxAmount]; an empty field is
     * set to minAmount.
     */
    @Override
    public void amountFieldNotFocusable(String amount) {
        if (amount != null && !amount.isEmpty()) {
            if (Double.parseDouble(amount) < minAmount) {
                getMvpView().setDebitAmount(Utils.formatIntegerValue(minAmount));
            } else if (Double.parseDouble(amount) > maxAmount) {
                getMvpView().setDebitAmount(Utils.formatIntegerValue(maxAmount));
            } else {
                getMvpView().setDebitAmount(Utils.formatIntegerValue(amount));
            }
        } else {
            getMvpView().setDebitAmount(Utils.formatIntegerValue(minAmount));
        }
    }

    /**
     * On leaving the field, the term is clamped into [minTerm, maxTerm]; an empty field is set to
     * minTerm. A non-integer string makes parseInt throw.
     */
    @Override
    public void termFieldNotFocusable(String term) {
        if (term != null && !term.isEmpty()) {
            if (Integer.parseInt(term) < minTerm) {
                getMvpView().setDebitTerm(String.valueOf(minTerm));
            } else if (Integer.parseInt(term) > maxTerm) {
                getMvpView().setDebitTerm(String.valueOf(maxTerm));
            } else {
                getMvpView().setDebitTerm(term);
            }
        } else {
            getMvpView().setDebitTerm(String.valueOf(minTerm));
        }
    }

    /**
     * Entry point of opening: after validation the view offers source products. Its choice comes
     * back through setSelectedSourceProduct.
     */
    @Override
    public void openDebit(boolean isCapitalisable, String amount, String term) {
        if (checkOtherField(isCapitalisable, amount, term)) {
            double debitAmount = Double.parseDouble(amount);
            ArrayList<String> allowedCurrencies = new ArrayList<>();
            // Takes the currency from the first band; after filtering, every band is RUR.
            allowedCurrencies.add(mOpenDebitDetail.getRates().get(0).getCurrency());
            ArrayList<String> stringArgs = new ArrayList<>();
            stringArgs.add(String.valueOf(debitAmount));
            // The amount is passed along so that the data source can return the products it allows
            // for it; an empty result shows the invalid-amount dialog instead of the picker.
            if (getDataManager().getDataSourceManager().getEnabledProductListForOpenAccount(stringArgs, allowedCurrencies).size() != 0) {
                getMvpView().showSelectSourceProduct(allowedCurrencies, stringArgs);
            } else {
                getMvpView().showInvalidAmountDialog();
            }
        }
    }

    @Override
    public void setSelectedProduct(BaseProduct product) {
        initProductData(product);
    }

    /**
     * The document number is sent with the SMS request; success arrives as
     * SEND_SMS_OPEN_DEBIT_ACTION in onEvent.
     */
    private void sendSms(String code) {
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("open_account_order",
                code, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SEND_SMS_OPEN_DEBIT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Fills the document content from the deposit detail, the band at currentRateId, the entered
     * values and the chosen products, then starts createDocument. The open button stays disabled
     * until a FINISH_REQUEST event re-enables it.
     */
    @Override
    public void setSelectedSourceProduct(BaseProduct product, boolean isCapitalisable, String debitAmount, String debitTerm, String debitRate) {
        // A source product whose balance is below the amount is rejected before any request is
        // made.
        if (product.getBalance() < Double.parseDouble(debitAmount)) {
            getMvpView().showAmountError(FieldConverter.getString(R.string.new_open_debit_amount_error), true);
            return;
        }
        if (getDataManager().getUserProfile() != null) {
            getMvpView().startProgressDialog();
            getMvpView().enableOpenDebitButton(false);
            UserProfile profile = getDataManager().getUserProfile();
            // The content object is reused across attempts, so each field tied to the product type
            // is reset explicitly to null for the type not chosen.
            if (mOpenDebitContent == null) {
                mOpenDebitContent = new OpenDebitContent();
            }
            mOpenDebitContent.setPAYER_FIO(profile.getFullName());
            mOpenDebitContent.setOPEN_ON_DEMAND_ACCOUNT("0");
            mOpenDebitContent.setEXT_CLIENT_CATEGORY(mOpenDebitDetail.getExtId());
            mOpenDebitContent.setBRANCH(debitListData.getBranch());
            mOpenDebitContent.setPAYER_ACC_BNK_BIC("043510607");
            mOpenDebitContent.setAGREEMENT_TEXT(FieldConverter.getString(R.string.open_debit_agreement_text));
            mOpenDebitContent.setAGREEMENT("1");
            mOpenDebitContent.setADDITIONAL_AGREEMENT_TEXT(mOpenDebitDetail.getAdditionalInfo().getRu());
            mOpenDebitContent.setCHARITY_FUND_TRANSFER("0");
            mOpenDebitContent.setDEPOSIT(mOpenDebitDetail.getName().getRu());
            mOpenDebitContent.setDEPOSIT_CURRENCY(mOpenDebitDetail.getRates().get(currentRateId).getCurrency());
            mOpenDebitContent.setDEPOSIT_PERIOD_ID(String.valueOf(mOpenDebitDetail.getRates().get(currentRateId).getId()));
            mOpenDebitContent.setPERCENT(Utils.formatOpenDebitServerMoneyValue(Double.parseDouble(debitRate.split("%")[0].replace(',', '.'))));
            mOpenDebitContent.setDAY(debitTerm);
            mOpenDebitContent.setMIN_BALANCE_TYPE(String.valueOf((long) mOpenDebitDetail.getMinimumBalanceSign()));
            mOpenDebitContent.setMIN_BALANCE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDetail.getRates().get(currentRateId).getMinAmount()));
            mOpenDebitContent.setRATE_TRANSFER_ORDER(mOpenDebitDetail.getPaymentTypes().getRu().get(0));
            mOpenDebitContent.setALLOW_PROLONGATION(mOpenDebitDetail.isExtensionAllowed() ? "1" : "0");
            mOpenDebitContent.setALLOW_PARTIAL_PAYMENT(mOpenDebitDetail.isPartialPaymentAllowed() ? "1" : "0");
            if (mOpenDebitDetail.isPartialPaymentAllowed()) {
                mOpenDebitContent.setPARTIAL_PAYMENT(mOpenDebitDetail.getPartialPaymentDesc().getRu());
            } else {
                mOpenDebitContent.setPARTIAL_PAYMENT(FieldConverter.getString(R.string.open_debit_partial_payment_text));
            }
            // A product that is not a Card is cast to Account, so only those two types are
            // accepted here.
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
            // Without capitalisation, interest goes to mSelectedBaseProduct. checkOtherField has
            // already ensured it is set on that path.
            if (isCapitalisable) {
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
            mOpenDebitContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(debitAmount)));
            // Sign 2 takes the fixed rouble minimum balance, and any other non-zero sign takes the
            // band's minimum amount. With 0, the field keeps whatever the reused object held.
            if (mOpenDebitDetail.getMinimumBalanceSign() == 2) {
                mOpenDebitContent.setNOT_REDUCABLE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDetail.getMinimumBalance().getRur()));
            } else if (mOpenDebitDetail.getMinimumBalanceSign() != 0) {
                mOpenDebitContent.setNOT_REDUCABLE_AMOUNT(Utils.formatOpenDebitServerMoneyValue(mOpenDebitDetail.getRates().get(currentRateId).getMinAmount()));
            }
            if (mOpenDebitDetail.getMarketingInfo() != null && mOpenDebitDetail.getMarketingInfo().getRu() != null) {
                mOpenDebitContent.setDESCRIPTION(mOpenDebitDetail.getMarketingInfo().getRu());
            }
            if (mOpenDebitDetail.getProlongationDesc() != null && mOpenDebitDetail.getProlongationDesc().getRu() != null) {
                mOpenDebitContent.setPROLONGATION_DESC(String.valueOf(mOpenDebitDetail.getProlongationDesc().getRu()));
            }
            createDocument();
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Empty input counts as below the minimum. isFinalCheck only decides whether errors are shown
     * or cleared on the view; the boolean result does not depend on it.
     */
    @Override
    public boolean validationAmount(String debitAmount, boolean isFinalCheck) {
        if (debitAmount != null && !debitAmount.isEmpty()) {
            if (Double.parseDouble(debitAmount) < minAmount) {
                if (isFinalCheck) {
                    getMvpView().showAmountError(String.format(FieldConverter.getString(R.string.new_open_debit_min_amount_error),
                            Utils.formatIntegerValue(minAmount)), true);
                }
                return false;
            } else if (Double.parseDouble(debitAmount) > maxAmount) {
                if (isFinalCheck) {
                    getMvpView().showAmountError(String.format(FieldConverter.getString(R.string.new_open_debit_max_amount_error),
                            Utils.formatIntegerValue(maxAmount)), true);
                }
                return false;
            } else {
                if (isFinalCheck) {
                    getMvpView().showAmountError(null, false);
                }
                return true;
            }
        } else {
            if (isFinalCheck) {
                getMvpView().showAmountError(String.format(FieldConverter.getString(R.string.new_open_debit_min_amount_error),
                        Utils.formatIntegerValue(minAmount)), true);
            }
            return false;
        }
    }

    /**
     * Same rules as validationAmount for the term, with the day word from
     * DateTimeUtils.addDaysToNumber appended to the limit in the message. Non-integer text makes
     * parseInt throw.
     */
    @Override
    public boolean validationTerm(String debitTerm, boolean isFinalCheck) {
        if (debitTerm != null && !debitTerm.isEmpty()) {
            if (Integer.parseInt(debitTerm) < minTerm) {
                if (isFinalCheck) {
                    getMvpView().showTermError(String.format(FieldConverter.getString(R.string.new_open_debit_min_term_error),
                            String.valueOf(minTerm) + DateTimeUtils.addDaysToNumber(minTerm)), true);
                }
                return false;
            } else if (Integer.parseInt(debitTerm) > maxTerm) {
                if (isFinalCheck) {
                    getMvpView().showTermError(String.format(FieldConverter.getString(R.string.new_open_debit_max_term_error),
                            String.valueOf(maxTerm) + DateTimeUtils.addDaysToNumber(maxTerm)), true);
                }
                return false;
            } else {
                if (isFinalCheck) {
                    getMvpView().showTermError(null, false);
                }
                return true;
            }
        } else {
            if (isFinalCheck) {
                getMvpView().showTermError(String.format(FieldConverter.getString(R.string.new_open_debit_min_term_error),
                        String.valueOf(minTerm) + DateTimeUtils.addDaysToNumber(minTerm)), true);
            }
            return false;
        }
    }

    /**
     * Обработка полученных данных об ставки/вклада (OpenDebitDetail)
     */
    private void filterRateSuccess(List<Rate> filterRates) {
        // Runs after filterRateList; the detail request's subscription has been replaced by the
        // filtering one by now.
        undisposable(mDisposable);
        // With no rouble bands the view is not initialised, since initMinMaxAmount reads the first
        // band.
        if (filterRates != null && !filterRates.isEmpty()) {
            mOpenDebitDetail.setRates(filterRates);
            initView();
            getMvpView().completeLoading();
        }
    }

    /**
     * Фильтруем ставки (лист Rate) на наличие рублевой валюты
     */
    private List<Rate> filterRateList(List<Rate> stringList) {
        // A null list gives an empty result; bands with a null currency are dropped.
        return Stream.ofNullable(stringList)
                .filter(rate -> rate.getCurrency() != null && rate.getCurrency().equalsIgnoreCase("RUR")).toList();
    }

    /**
     * Обработка ошибок
     */
    private void processError(Event event, Event fail) {
        // Routes a failure to a view reaction by the kind of error and by which request failed.
        int actionCode = event.getActionCode();
        // ошибки обрабатываются только для запросов деталей, создания и сохранения документа и отправки смс
        if (actionCode != Action.GET_OPEN_DEBIT_DETAIL && actionCode != Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION && actionCode != Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION && actionCode != Action.SEND_SMS_OPEN_DEBIT_ACTION) {
            return;
        }
        undisposable(mDisposable);
        // Other error kinds fall through this switch without any view call.
        switch (((EventFailRequestData) fail).getErrorKind()) {
            case DEFAULT_ERROR:
                processDefaultError(((EventFailRequestData) fail).getErrorData().getErrorMessage(), event);
                break;
            // Field-level document errors are only shown for the save request and are ignored for
            // the other actions.
            case FIELD_DOCUMENT_SINGLE_ERROR:
                if (actionCode == Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION) {
                    processDocumentSingleError(((EventFailRequestData) fail).getErrorData().getKeyValueObject());
                }
                break;
            case FIELD_DOCUMENT_SEVERAL_ERROR:
                if (actionCode == Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION) {
                    processDocumentSeveralError(((EventFailRequestData) fail).getErrorData().getKeyValueObjectList());
                }
                break;
            case REQUEST_ERROR:
                processRequestError(((EventFailRequestData) fail).getThrowable(), event);
                break;
            case UNAUTHORIZED_ERROR:
                processUnAuthorized(event);
                break;
            case LOGOUT_ERROR:
                processLogout(event);
                break;
        }
    }

    /**
     * Closes whichever loader belongs to the failed request before sending the user to
     * authorization.
     */
    private void processUnAuthorized(Event event) {
        switch (event.getActionCode()) {
            case Action.GET_OPEN_DEBIT_DETAIL:
                getMvpView().completeLoading();
                break;
            case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                getMvpView().completeProgressDialog();
                break;
        }
        getMvpView().unAuthorized();
    }

    /**
     * Closes whichever loader belongs to the failed request before logging out.
     */
    private void processLogout(Event event) {
        switch (event.getActionCode()) {
            case Action.GET_OPEN_DEBIT_DETAIL:
                getMvpView().completeLoading();
                break;
            case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                getMvpView().completeProgressDialog();
                break;
        }
        getMvpView().logout();
    }

    /**
     * A failed detail request is shown as a loading error on the screen, while document and SMS
     * failures go to the progress dialog.
     */
    private void processRequestError(RequestDataException throwable, Event event) {
        switch (event.getActionCode()) {
            case Action.GET_OPEN_DEBIT_DETAIL:
                getMvpView().errorLoading(throwable);
                break;
            case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                getMvpView().errorProgressDialog(throwable);
                break;
        }
    }

    /**
     * Same routing as processRequestError, but with the server's error message.
     */
    private void processDefaultError(String errorMessage, Event event) {
        switch (event.getActionCode()) {
            case Action.GET_OPEN_DEBIT_DETAIL:
                getMvpView().errorLoading(errorMessage);
                break;
            case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
            case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                getMvpView().errorProgressDialog(errorMessage);
                break;
        }
    }

    /**
     * A null error falls back to the generic bad-request message.
     */
    private void processDocumentSingleError(KeyValueObject error) {
        if (error != null) {
            if (error.getKey().equalsIgnoreCase(AMOUNT)) {
                getMvpView().errorProgressDialog(error.getValue());
            } else {
                getMvpView().errorProgressDialog(error.getValue());
            }
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
        }
    }

    /**
     * AMOUNT errors are shown one by one as they are met. All other values are joined with ", "
     * and shown at the end, for example [TERM:"a", AMOUNT:"b", X:"c"] shows "b" and then "a, c".
     * If only AMOUNT errors came, the dialog is closed.
     */
    private void processDocumentSeveralError(List<KeyValueObject> errorList) {
        if (errorList != null && errorList.size() != 0) {
            StringBuilder errorMessages = new StringBuilder();
            for (int i = 0; i < errorList.size(); i++) {
                KeyValueObject error = errorList.get(i);
                if (error.getKey().equalsIgnoreCase(AMOUNT)) {
                    getMvpView().errorProgressDialog(error.getValue());
                } else {
                    if (i == errorList.size() - 1) {
                        errorMessages.append(error.getValue());
                    } else {
                        errorMessages.append(error.getValue() + ", ");
                    }
                }
            }
            if (!errorMessages.toString().isEmpty()) {
                getMvpView().errorProgressDialog(errorMessages.toString());
            } else {
                getMvpView().completeProgressDialog();
            }
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
        }
    }

    /**
     * Инициализация минимальной и максимальной суммы для заявки на открытие вклада
     */
    private void initMinMaxAmount() {
        // Seeds the limits from the first band, which must exist. The loop then widens them to the
        // lowest minimum and highest maximum across all bands, so bands 10000–500000 over 31–90
        // days and 50000–1000000 over 91–367 days give 10000–1000000 and 31–367.
        minAmount = mOpenDebitDetail.getRates().get(0).getMinAmount();
        maxAmount = mOpenDebitDetail.getRates().get(0).getMaxAmount();
        minTerm = mOpenDebitDetail.getRates().get(0).getMinPeriod().getDays();
        maxTerm = mOpenDebitDetail.getRates().get(0).getMaxPeriod().getDays();
        for (Rate rate : mOpenDebitDetail.getRates()) {
            if (minAmount > rate.getMinAmount()) minAmount = rate.getMinAmount();
            if (maxAmount < rate.getMaxAmount()) maxAmount = rate.getMaxAmount();
            if (minTerm > rate.getMinPeriod().getDays()) minTerm = rate.getMinPeriod().getDays();
            if (maxTerm < rate.getMaxPeriod().getDays()) maxTerm = rate.getMaxPeriod().getDays();
        }
    }

    /**
     * Сохранение документа по вкладу
     */
    private void saveOpenDebitDocument() {
        // Sends the content filled in setSelectedSourceProduct and initOpenDebitContent; the
        // response is handled by goToConfirmation.
        mDisposable = getDataManager().getRequestManager().saveOpenDebitDocument("open_account_order",
                mOpenDebitContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Логика для инициализации document для получаемой операции
     */
    private void initOpenDebitContent(Operation operation) {
        // Copies the number and date issued by the create request into the content before it is
        // saved. Without an operation content, saving proceeds with whatever those fields held.
        if (operation.getContent() != null) {
            mOpenDebitContent.setNUM_DOC(operation.getContent().getNUMDOC());
            mOpenDebitContent.setDATE_DOC(operation.getContent().getDATEDOC());
        }
        saveOpenDebitDocument();
    }

    /**
     * Создание документа на открытие вклада
     */
    private void createDocument() {
        // First step of the chain; onEvent passes its Operation result to initOpenDebitContent.
        mDisposable = getDataManager().getRequestManager().createPaymentDocument("open_account_order",
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Весь расчет процента по вкладу с осуществлением капитализации
     */
    private double calculateCapitalisationAmount(String debitAmount, String debitTerm, String debitRate) {
        // Compounds monthly: the term is split into whole months of equal length and the monthly
        // rate is applied once per month. Example: 100000 at 8% over 91 days in a 365-day year
        // gives 3 months of 30.33 days, a factor of about 1.0066484 per month, and about 102007.8
        // in total.
        double amount = Double.parseDouble(debitAmount);
        double term = Double.parseDouble(debitTerm);
        double percentage = Double.parseDouble(debitRate.split("%")[0].replace(',', '.'));
        // Year length is that of the current calendar year, so 365 or 366.
        double daysYear = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR);
        // 30.417 days stands for one average month; ceil means any remainder counts as an extra
        // month.
        double monthCount = Math.ceil(term / 30.417);
        double termInMonth = term / monthCount;
        double interestRate = (percentage * termInMonth / daysYear / 100) + 1;
        double pow = Math.pow(interestRate, monthCount);
        return amount * pow;
    }

    /**
     * Весь расчет процента по вкладу без осуществления капитализации
     */
    private double calculateUnCapitalisationAmount(String debitAmount, String debitTerm, String debitRate) {
        // Simple interest over the term: 100000 at 8% for 91 days in a 365-day year adds 100000 ×
        // 8 × 91 / 36500 ≈ 1994.52, giving 101994.52.
        double percentage = Double.parseDouble(debitRate.split("%")[0].replace(',', '.'));
        double term = Double.parseDouble(debitTerm);
        double daysYear = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR);
        double amount = Double.parseDouble(debitAmount);
        double depositPercentage = percentage * amount * term;
        depositPercentage = depositPercentage / (daysYear * 100);
        return amount + depositPercentage;
    }

    /**
     * Функция для определения возможно ли сохранять введенные данные по вкладу
     */
    private boolean checkOtherField(boolean isCapitalisable, String amount, String term) {
        // Without capitalisation, an interest destination must be chosen before the fields are
        // validated. Both validations run so that both errors appear at once.
        if (isCapitalisable) {
            boolean isAmountValid = validationAmount(amount, true);
            boolean isTermValid = validationTerm(term, true);
            return isAmountValid && isTermValid;
        } else {
            if (mSelectedBaseProduct != null) {
                boolean isAmountValid = validationAmount(amount, true);
                boolean isTermValid = validationTerm(term, true);
                return isAmountValid && isTermValid;
            } else {
                getMvpView().showErrorMessage(FieldConverter.getString(R.string.open_debit_empty_source_product));
                return false;
            }
        }
    }

    /**
     * Переход на экран подтверждения
     *
     * @param result Результат исполнения запроса
     */
    private void goToConfirmation(Event result) {
        // The response is kept in a field so that saveInstanceState and the SMS branch can store
        // it.
        undisposable(mDisposable);
        mSaveOpenDebitDocumentResponse = (SaveOpenDebitDocumentResponse) ((EventSuccessRequestData) result).getData().getValue();
        if (mSaveOpenDebitDocumentResponse.getDocument() != null && mSaveOpenDebitDocumentResponse.getDocument().getContent() != null) {
            if (mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                // Only the first confirmation type is checked. NONE opens confirmation at once;
                // any other type first sends an SMS with the saved document number. An empty or
                // null type list produces no view call.
                if (mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                    getMvpView().completeProgressDialog();
                    StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
                    getMvpView().openConfirmScreen(debitListData.getName(), true);
                } else {
                    sendSms(mSaveOpenDebitDocumentResponse.getDocument().getContent().getNUM_DOC());
                }
            }
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
        }
    }

    /**
     * Обработка результата запроса
     */
    @Override
    public void onEvent(Event event) {
        // Ignores events raised for other screens by comparing the id each request was tagged
        // with.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            Event fail = null;
            Event result = null;
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    result = event;
                    break;
                case FAIL_REQUEST:
                    fail = event;
                    break;
                // FINISH_REQUEST re-enables the open button after any request of this screen ends.
                case FINISH_REQUEST:
                    getMvpView().enableOpenDebitButton(true);
                    break;
            }
            if (result != null) {
                switch (result.getActionCode()) {
                    case Action.GET_OPEN_DEBIT_DETAIL:
                        undisposable(mDisposable);
                        OpenDebitDetail debitProposalDetailEntity = (OpenDebitDetail) ((EventSuccessRequestData) result).getData().getValue();
                        if (debitProposalDetailEntity != null) {
                            mOpenDebitDetail = debitProposalDetailEntity;
                            // The raw detail is stored first; filterRateSuccess then replaces its
                            // bands with the rouble-only list and builds the view.
                            mDisposable = Utils.makeObservable(() -> filterRateList(mOpenDebitDetail.getRates()))
                                    .subscribe(strings -> filterRateSuccess(strings));
                            addDisposable(mDisposable);
                            getMvpView().completeLoading();
                        } else {
                            getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_bad_request));
                        }
                        break;
                    // Second step of the chain: the created document's number and date are taken
                    // and the save request is sent.
                    case Action.CREATE_OPEN_DEBIT_DOCUMENT_ACTION:
                        undisposable(mDisposable);
                        initOpenDebitContent((Operation) ((EventSuccessRequestData) result).getData().getValue());
                        break;
                    case Action.SAVE_OPEN_DEBIT_DOCUMENT_ACTION:
                        goToConfirmation(result);
                        break;
                    // Final step after an SMS is required: the response is stored under the shared
                    // key and the confirmation screen opens.
                    case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        StateManager.getInstance().setData("copen_debit_response", mSaveOpenDebitDocumentResponse);
                        getMvpView().openConfirmScreen(debitListData.getName(), true);
                        break;
                }
            } else if (fail != null) processError(event, fail);
        }
    }
}
