/*
 * Drives the request-money screen by choosing a source product, validating it and the amount
 * through the view, and sending the request in two network steps. The first step checks that the
 * recipient phone belongs to a user; its success event then starts the funds request using the
 * stored amount and comment. Both results arrive as event-bus events, and only events tagged with
 * this view's unique id are handled. The selected product survives recreation through
 * StateManager, while the amount and comment go into the Bundle.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.presenter;

import android.content.Context;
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
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.requestmoney.add.IAddRequestMoneyContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class AddRequestMoneyPresenter extends BaseEventBusPresenter<IAddRequestMoneyContract.View> implements IAddRequestMoneyContract.Presenter {

    /**
     * The product is kept in the StateManager under this key; only the amount and comment use the
     * Bundle keys below.
     */
    private final static String SAVE_SELECTED_PRODUCT = "AddRequestMoneyPresenter.SAVE_SELECTED_PRODUCT";
    private final static String SAVE_AMOUNT = "AddRequestMoneyPresenter.SAVE_AMOUNT";
    private final static String SAVE_COMMENT = "AddRequestMoneyPresenter.SAVE_COMMENT";

    /**
     * Holds whichever request is in flight, the user check or the funds request; it starts as an
     * empty disposable.
     */
    private Disposable mDisposable = Disposables.empty();
    private BaseProduct mSelectedBaseProduct;

    /**
     * Set in sendRequestMoney and read later in sendRequestFunds, once the user check succeeds, so
     * the second step reuses what the user entered.
     */
    private String mAmount;
    private String mComment;
    private Context mContext;

    @Inject
    public AddRequestMoneyPresenter() {
    }

    /**
     * Falls back to the application instance when no context is held; detachView clears it, so the
     * next call fetches it again.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Stores the product before updating the view; item may be null, in which case the view is
     * given null.
     */
    private void initProductData(BaseProduct item) {
        mSelectedBaseProduct = item;
        getMvpView().initProductData(item);
    }

    @Override
    public void destroyObject() {
        // Drops the saved product so a new instance of this screen does not restore it.
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
    }

    /**
     * Clears the held fields before the base class detaches the view.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mSelectedBaseProduct = null;
        mAmount = null;
        mContext = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // The product is chosen in order: one restored from state or passed through setArguments,
        // then the data source's priority card, else none. For example, with no saved state and no
        // arguments but a priority card present, the card is selected. Each branch goes through
        // setSelectedProduct, so the view is refreshed and the amount re-checked.
        if (mSelectedBaseProduct != null) {
            setSelectedProduct(mSelectedBaseProduct);
        } else if (getDataManager().getDataSourceManager().getPriorityCard() != null) {
            setSelectedProduct(getDataManager().getDataSourceManager().getPriorityCard());
        } else {
            setSelectedProduct(null);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens sharing the bus are ignored by comparing the view's unique id.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // check recipient user
                        case Action.CHECK_USER_EXIST_ACTION:
                            // The check request has finished, so its subscription is passed to
                            // undisposable before the funds request replaces mDisposable.
                            undisposable(mDisposable);
                            // The check result is expected to carry a TransferClientContent;
                            // another type would fail this cast.
                            TransferClientContent clientContent = (TransferClientContent) successRequestData.getData().getValue();
                            sendRequestFunds(clientContent);
                            break;
                        // request funds
                        case Action.SEND_MONEY_REQUEST_ACTION:
                            undisposable(mDisposable);
                            // Closes the progress dialog opened in sendRequestMoney before the
                            // success screen appears.
                            getMvpView().completeProgressDialog();
                            getMvpView().showSuccessRequestMoneyScreen();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // request funds
                        case Action.SEND_MONEY_REQUEST_ACTION:
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                // Only the funds step handles this kind. A non-empty stored
                                // api_key leads to the logout dialog; a missing or empty one shows
                                // the unauthorized message instead.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String apiKey = AppStorage.getStringValue("api_key", getContext());
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        // check recipient user
                        case Action.CHECK_USER_EXIST_ACTION:
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                // These session errors close the dialog first and then hand off to
                                // the view's unAuthorized or logout handling.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // Shows the single field's message, or the generic bad-request
                                // text when no key-value object came back.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                    } else
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    break;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    StringBuilder compile = new StringBuilder();
                                    // The entries are joined with ", ". For example, entries a, b,
                                    // c give "a, b, c". Each entry is appended by its value.
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() != null && eventFailRequestData.getErrorData().getKeyValueObjectList().size() != 0) {
                                        for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                compile.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                compile.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        // Only a joined result with no text, such as one entry
                                        // whose value is empty, closes the dialog without an
                                        // error; two empty values still give ", " and are shown.
                                        if (!compile.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(compile.toString());
                                        } else getMvpView().completeProgressDialog();
                                    } else {
                                        // A null or empty list falls back to the generic
                                        // bad-request message.
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openSelectProductView() {
        // Opening the picker needs both a data manager and an access token; otherwise the view's
        // unauthorized handling runs.
        if (getDataManager() != null && getDataManager().getAccessToken() != null)
            getMvpView().showSelectProductView(mSelectedBaseProduct);
        else
            getMvpView().unAuthorized();
    }

    /**
     * The check itself is done by the view; the presenter only forwards it.
     */
    @Override
    public boolean checkAmount(boolean checkCardProduct) {
        return getMvpView().checkAmount(checkCardProduct);
    }

    @Override
    public boolean checkOtherField() {
        // A product is required first. With none, the error is shown and false is returned without
        // checking the amount; with one, the error is hidden and the result depends on the amount
        // check with card checking on.
        if (mSelectedBaseProduct != null) {
            getMvpView().showProductEmptyError(false);
            return checkAmount(true);
        }
        getMvpView().showProductEmptyError(true);
        return false;
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        // The product is read from the StateManager, not from state, and the view is updated even
        // when it comes back null; onCreate then selects a product again.
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mAmount = state.getString(SAVE_AMOUNT);
        mComment = state.getString(SAVE_COMMENT);
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Only the product goes to the StateManager; amount and comment are written into the
        // Bundle.
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        outState.putString(SAVE_AMOUNT, mAmount);
        outState.putString(SAVE_COMMENT, mComment);
    }

    @Override
    public void sendRequestMoney(String phone, String comment, String amount) {
        // A missing profile triggers unauthorized handling. Failed validation does nothing further
        // here, since checkOtherField has already updated the view.
        if (getDataManager().getUserProfile() != null) {
            if (checkOtherField()) {
                UserProfile userProfile = getDataManager().getUserProfile();
                String userPhone;
                // The mobile number is preferred, with the plain phone as fallback. For example,
                // mobile null and phone "123" with "123" entered gives the self-request toast,
                // because the comparison ignores case.
                if (userProfile.getPhoneMobile() != null)
                    userPhone = userProfile.getPhoneMobile();
                else
                    userPhone = userProfile.getPhone();
                if (userPhone != null && userPhone.equalsIgnoreCase(phone)) {
                    getMvpView().showErrorMsgToast(FieldConverter.getString(R.string.request_money_self));
                } else {
                    // Stored now because they are needed only after the user check event arrives.
                    mComment = comment;
                    mAmount = amount;
                    TransferClientContent clientContent = new TransferClientContent();
                    clientContent.setRCPT_PHONE_NUMBER(phone);
                    // The type is sent as the string "0".
                    clientContent.setTYPE(String.valueOf(0));
                    getMvpView().startProgressDialog();
                    // The check result comes back through the event bus tagged with
                    // CHECK_USER_EXIST_ACTION and this view's id, which onEvent matches to start
                    // the funds request.
                    mDisposable = getDataManager().getRequestManager().checkUser(
                            "intrabank_transfer",
                            "RCPT_PHONE_NUMBER",
                            clientContent,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.CHECK_USER_EXIST_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
                    // Registered with the base presenter as well as kept in mDisposable.
                    addDisposable(mDisposable);
                }
            }
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Second step, run from onEvent after the user check succeeds. The recipient name comes from
     * the check response and the sender name from the profile. mAmount must parse as a double, for
     * example "150.50" gives 150.5, or parseDouble throws.
     */
    private void sendRequestFunds(TransferClientContent clientContent) {
        if (getDataManager().getUserProfile() != null) {
            mDisposable = getDataManager().getRequestManager().requestFunds(RequestParams
                            .getSendMoneyRequestParams(
                                    clientContent.getRCPT_PHONE_NUMBER(),
                                    mSelectedBaseProduct.getNumber(),
                                    mComment, Double.parseDouble(mAmount),
                                    clientContent.getRCPT_NAME(),
                                    getDataManager().getUserProfile().getFullName()),
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.SEND_MONEY_REQUEST_ACTION,
                            getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        } else {
            // The dialog opened for the first step is closed before unauthorized handling.
            getMvpView().completeProgressDialog();
            getMvpView().unAuthorized();
        }
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is used, so a non-null args must hold at least one element. If
        // this runs before onCreate, that product is preferred over the priority card.
        if (args != null) {
            mSelectedBaseProduct = (BaseProduct) args[0];
        }

    }

    @Override
    public void setSelectedProduct(BaseProduct item) {
        // The view is updated first, then the amount is re-checked without the card check.
        initProductData(item);
        checkAmount(false);
    }
}
