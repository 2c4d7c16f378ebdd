/*
 * Runs the fine search screen: it keeps the selected document object and a FineAdditinaParams
 * built from its type string, and sends either a UIN check or a charges request. Results come back
 * as events on the event bus and are handled in onEvent. A successful UIN check chains straight
 * into the charges request, and a non-empty charge list is stored in the data source manager
 * before the list screen opens. setArguments or restoreInstanceState must supply state before
 * onCreate, which calls initView to map the type to a search param code and pre-fill the view.
 */
package com.melrinia.rncbbeta.main.fine.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.DriverDocumentFine;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.fine.TsFine;
import com.melrinia.rncbbeta.dataclasses.fine.UinFine;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.fine.main.IFineContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ChargeResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class FinePresenter extends BaseEventBusPresenter<IFineContract.View> implements IFineContract.Presenter {

    /**
     * Bundle key under which the selected document is parceled; it is public, so other classes can
     * read the same entry.
     */
    public static final String SAVE_SELECTED_FINE_DATA = "FinePresenter.SAVE_SELECTED_FINE_DATA";

    private static final String SAVE_IS_QR_SCAN_RESULT = "FinePresenter.SAVE_IS_QR_SCAN_RESULT";

    /**
     * Key into the StateManager singleton rather than the Bundle; destroyObject deletes this entry
     * when the presenter is finished.
     */
    private static final String SAVE_SOURCE_PRODUCT = "FineActivity.SAVE_SOURCE_PRODUCT";

    private static final String FINE_ADDITIONALS_PARAMS = "FinePresenter.FINE_ADDITIONALS_PARAMS";

    /**
     * Subscription of the most recent request; each new request overwrites it, and onEvent
     * releases it when that request succeeds or fails.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Current search document; its getType() string picks the search param code and which view
     * field is filled. If it is still null when initView runs, a new UinFine is put in its place.
     */
    private BaseChargeObject mSelectFineData;

    private BaseProduct mSourceProduct;

    /**
     * Passed to the charges list screen; initView replaces it with a fresh object on every call.
     */
    private FineAdditinaParams fineAdditinaParams;

    /**
     * Writes the search text into the document's own field, but only for "uin", "driver_license"
     * and "sts"; other types are left unchanged. Each cast must match the type string, e.g. "sts"
     * expects a TsFine.
     */
    private void initSelectChargeData(String searchValue) {

        switch (mSelectFineData.getType()) {
            case "uin":
                ((UinFine) mSelectFineData).setUin(searchValue);
                break;
            case "driver_license":
                ((DriverDocumentFine) mSelectFineData).setDriverDocument(searchValue);
                break;
            case "sts":
                ((TsFine) mSelectFineData).setTs(searchValue);
                break;
            default:
                break;
        }
    }

    @Inject
    public FinePresenter() {}

    /**
     * Rebuilds the additional params from scratch, so any search value set earlier is dropped, and
     * syncs the view with the current document type.
     */
    private void initView() {

        fineAdditinaParams = new FineAdditinaParams();

        fineAdditinaParams.setTRANSFER_TYPE("1");

        // With no document supplied, the screen defaults to a UIN search; the UIN field is not
        // pre-filled.
        if(mSelectFineData == null) {
            mSelectFineData = new UinFine();
            fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("101");
            getMvpView().setDocumentType(mSelectFineData);
        } else {
            // Maps type to code: "uin" to "101", "driver_license" to "102", "resolution_number" to
            // "103", "sts" to "104", "inn" to "21". Only the first, second and fourth also push
            // their stored value into the view; an unknown type gets no code.
            switch (mSelectFineData.getType()) {
                case "uin":
                    fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("101");
                    getMvpView().initUin(((UinFine) mSelectFineData).getUin());
                    break;
                case "driver_license":
                    fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("102");
                    getMvpView().initDriverDocument(((DriverDocumentFine) mSelectFineData).getDriverDocument());
                    break;
                case "sts":
                    fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("104");
                    getMvpView().initTs(((TsFine) mSelectFineData).getTs());
                    break;
                case "resolution_number":
                    fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("103");
                    break;
                case "inn":
                    fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("21");
                    break;
                default:
                    break;
            }
            getMvpView().setDocumentType(mSelectFineData);
        }
    }

    @Override
    public void checkAllField() {
        getMvpView().validAllField(mSelectFineData);
    }

    @Override
    public void checkUinFieldRequest(String uin) {
        // The UIN goes into both the params and the document, so the success handler can read it
        // back from mSelectFineData when it chains the charges search.
        fineAdditinaParams.setBILL_SEARCH_PARAM_VALUE(uin);
        ((UinFine) mSelectFineData).setUin(uin);
        // The button stays disabled until a FINISH_REQUEST event for this action arrives.
        getMvpView().enableButton(false);
        getMvpView().startProgressDialog();
        // 162: UIN check request
        mDisposable = getDataManager().getRequestManager().checkUin(uin, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CHECK_UIN_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);

        getDataManager().getDataSourceManager().clearChargeList();
    }

    @Override
    public void detachView() {
        mSelectFineData = null;
        mSourceProduct = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void getFinesRequest(boolean isBackgroundRequest, String searchString) {

        // Returns before touching the button or the params, so an unauthenticated user is only
        // redirected.
        if(getDataManager().getUserProfile() == null || getDataManager().getUserProfile().getClientId() == null) {
            getMvpView().unAuthorized();
            return;
        }

        fineAdditinaParams.setBILL_SEARCH_PARAM_VALUE(searchString);

        getMvpView().enableButton(false);
        initSelectChargeData(searchString);
        // A background call leaves the progress dialog alone; the UIN check chain relies on this
        // to keep its already open dialog.
        if (!isBackgroundRequest) getMvpView().startProgressDialog();
        // 163: charges request
        mDisposable = getDataManager().getRequestManager().getCharges(RequestParams.getChargesParams(String.valueOf(getDataManager().getUserProfile().getClientId()),
                mSelectFineData.getType(), searchString, getDataManager().getUserProfile().getCountryCode()), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_CHARGES_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Restoring also ends in initView, so both paths leave the view synced with the document
        // type.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void onEvent(final Event event) {
        // Only events tagged with this view's unique id are handled, so responses meant for other
        // screens on the shared bus are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHECK_UIN_ACTION:
                            undisposable(mDisposable);
                            // The response value is cast to a boolean; true means the UIN passed,
                            // and the progress dialog stays open for the chained search.
                            if ((boolean) eventSuccessRequestData.getData().getValue()) {
                                // Passes true for background, so no second dialog opens; the
                                // GET_CHARGES_ACTION success branch closes the first one.
                                getFinesRequest(true, ((UinFine) mSelectFineData).getUin());
                            } else {
                                getMvpView().completeProgressDialog();
                                getMvpView().showUinError(true);
                            }
                            break;
                        case Action.GET_CHARGES_ACTION:
                            undisposable(mDisposable);

                            ChargeResponse response = (ChargeResponse) eventSuccessRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            // A null or empty charge list shows the empty dialog and returns
                            // without storing anything or opening the list screen.
                            if(response.getStateCharges() == null || response.getStateCharges().size() == 0) {
                                getMvpView().showChargeEmptyDialog();
                                return;
                            }

                            // The list is copied into a new ArrayList before it is handed to the
                            // data source manager.
                            getDataManager().getDataSourceManager().setStateChargeList(new ArrayList<>(response.getStateCharges()));

                            getMvpView().showChargesListScreen(mSelectFineData, mSourceProduct, fineAdditinaParams);
                            break;
                        default:
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    // Both actions share one failure path: DEFAULT_ERROR shows the server message,
                    // REQUEST_ERROR shows the throwable, and the last two close the dialog before
                    // navigating away.
                    switch (event.getActionCode()) {
                        case Action.CHECK_UIN_ACTION:
                        case Action.GET_CHARGES_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                            switch (eventFailRequestData.getErrorKind()) {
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
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_CHARGES_ACTION:
                        case Action.CHECK_UIN_ACTION:
                            // Re-enables the button that was disabled when either request started.
                            getMvpView().enableButton(true);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The document and QR flag come back from the Bundle, while the product and params come
        // from the StateManager singleton.
        mSelectFineData = savedInstanceState.getParcelable(SAVE_SELECTED_FINE_DATA);
        isQrScanResult = savedInstanceState.getBoolean(SAVE_IS_QR_SCAN_RESULT);
        mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
        fineAdditinaParams = StateManager.getInstance().getData(FINE_ADDITIONALS_PARAMS, FineAdditinaParams.class);
        // initView then replaces the restored params with a fresh object rebuilt from the document
        // type.
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Mirrors restoreInstanceState: the same keys and stores, with the Parcelable and boolean
        // in the Bundle and the rest in StateManager.
        outState.putParcelable(SAVE_SELECTED_FINE_DATA, mSelectFineData);
        outState.putBoolean(SAVE_IS_QR_SCAN_RESULT, isQrScanResult);
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
        StateManager.getInstance().setData(FINE_ADDITIONALS_PARAMS, fineAdditinaParams);
    }

    @Override
    public void setArguments(Object... objects) {
        // Arguments are positional: index 0 is the document, 1 is the QR flag and 2 is the source
        // product. A null array leaves the fields untouched.
        if (objects != null) {
            mSelectFineData = (BaseChargeObject)objects[0];
            isQrScanResult = (boolean)objects[1];
            mSourceProduct = (BaseProduct) objects[2];
        }
    }

    @Override
    public void setQrScanResult(QrScanResult result) {
        // If the document is already a UIN search, only its value and the view field change; the
        // params keep their current state.
        if(mSelectFineData instanceof UinFine) {
            ((UinFine) mSelectFineData).setUin(result.getUin());
            getMvpView().initUin(((UinFine) mSelectFineData).getUin());
        } else {
            // Any other type is switched to a UIN search holding the scanned value, and the view
            // is cleared before initView sets code "101" and fills the field.
            mSelectFineData = new UinFine(result.getUin());
            getMvpView().clearAllFields();
            getMvpView().clearErrorViewFields();
            initView();
        }
    }

    @Override
    public void setSelectFineData(BaseChargeObject baseChargeObject) {
        mSelectFineData = baseChargeObject;
        // Like initView, this also covers "resolution_number" ("103") and "inn" ("21"); unknown
        // types keep the previous param type.
        switch (mSelectFineData.getType()) {
            case "uin":
                fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("101");
                break;
            case "driver_license":
                fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("102");
                break;
            case "resolution_number":
                fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("103");
                break;
            case "sts":
                fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("104");
                break;
            case "inn":
                fineAdditinaParams.setBILL_SEARCH_PARAM_TYPE("21");
                break;
            default:
                break;
        }
        // Fields and error marks are cleared before the new type is shown, so values typed for the
        // previous document type are not carried over.
        getMvpView().clearAllFields();
        getMvpView().clearErrorViewFields();
        getMvpView().setDocumentType(mSelectFineData);
    }

    /**
     * True when the screen was opened with a QR scan result; it controls whether the scan icon is
     * offered.
     */
    private boolean isQrScanResult;

    @Override
    public void showQrScanIcon() {
        // The scan icon is shown only when the screen was not opened from a QR result.
        getMvpView().showQrScan(!isQrScanResult);
    }
}
