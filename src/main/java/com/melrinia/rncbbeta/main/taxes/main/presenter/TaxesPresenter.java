/*
 * Drives the tax-charge search screen. It keeps the selected charge object, the source product, a
 * QR-result flag and a FineAdditinaParams holder whose search type code follows the document type;
 * initView rebuilds that holder and fills the view from the selection. checkUinFieldRequest calls
 * checkUin and chains into getTaxesRequest only on a true result, while getTaxesRequest calls
 * getCharges directly. Results arrive as event-bus events filtered by the view's unique id. They
 * close progress, show errors, or store a non-empty charge list before the list screen opens.
 */
package com.melrinia.rncbbeta.main.taxes.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.taxes.InnTaxes;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.taxes.main.ITaxesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ChargeResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class TaxesPresenter extends BaseEventBusPresenter<ITaxesContract.View>
        implements ITaxesContract.Presenter {

    /**
     * Holds the latest request subscription. It starts as an empty Disposable so undisposable has
     * a target before any request, and each request replaces it and also registers it with the
     * base class through addDisposable.
     */
    private Disposable mDisposable = Disposables.empty();

    private static final String SAVE_SELECTED_TAXES_DATA = "TaxesPresenter.SAVE_SELECTED_TAXES_DATA";

    private final static String SAVE_IS_QR_SCAN_RESULT = "TaxesPresenter.SAVE_IS_QR_SCAN_RESULT";

    private BaseChargeObject mSelectTaxesData;

    /**
     * Set from setArguments and kept through the Bundle; while it is true the QR scan icon stays
     * hidden.
     */
    private boolean isQrScanResult;

    /**
     * The source product and the extra parameters are kept in the StateManager singleton under
     * these keys rather than in the Bundle.
     */
    private final static String SAVE_SOURCE_PRODUCT = "TaxesPresenter.SAVE_SOURCE_PRODUCT";

    private final static String FINE_ADDITIONALS_PARAMS = "TaxesPresenter.FINE_ADDITIONALS_PARAMS";

    private FineAdditinaParams additinaParams;

    private BaseProduct mSourceProduct;

    @Inject
    public TaxesPresenter() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // With saved state, restoreInstanceState calls initView itself after reloading the fields,
        // so initView runs exactly once on either path.
        if (bundle != null) {
            restoreInstanceState(bundle);
        } else {
            initView();
        }
    }

    @Override
    public void destroyObject() {
        // Removes the stored source product and the shared charge list when the presenter object
        // itself is destroyed, not on each detach.
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
        getDataManager().getDataSourceManager().clearChargeList();
    }

    @Override
    public void detachView() {
        mSelectTaxesData = null;
        mSourceProduct = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        mSelectTaxesData = bundle.getParcelable(TaxesPresenter.SAVE_SELECTED_TAXES_DATA);
        isQrScanResult = bundle.getBoolean(SAVE_IS_QR_SCAN_RESULT);
        // The product and params are read back from StateManager under the same keys
        // saveInstanceState wrote them to.
        mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
        additinaParams = StateManager.getInstance().getData(FINE_ADDITIONALS_PARAMS, FineAdditinaParams.class);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelable(TaxesPresenter.SAVE_SELECTED_TAXES_DATA, mSelectTaxesData);
        bundle.putBoolean(SAVE_IS_QR_SCAN_RESULT, isQrScanResult);

        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
        StateManager.getInstance().setData(FINE_ADDITIONALS_PARAMS, additinaParams);
    }

    @Override
    public void setArguments(Object... params) {
        // params must hold at least three elements in this order: the charge object, the QR-result
        // flag (a Boolean, unboxed by the cast) and the source product. A null array keeps the
        // current values.
        if (params != null) {
            mSelectTaxesData = (BaseChargeObject) params[0];
            isQrScanResult = (boolean) params[1];
            mSourceProduct = (BaseProduct) params[2];
        }
    }

    @Override
    public void getTaxesRequest(boolean isTransparentLoad, String value) {
        // Without a profile or a client id no request is sent, and the view is told the user is
        // unauthorized.
        if (getDataManager().getUserProfile() == null || getDataManager().getUserProfile().getClientId() == null) {
            getMvpView().unAuthorized();
        } else {
            getMvpView().enableButton(false);
            // additinaParams must already exist, so initView, reached through onCreate, has to run
            // before the first search.
            additinaParams.setBILL_SEARCH_PARAM_VALUE(value);
            // Copies the search value into the selected UIN or INN object, so the list screen
            // receives the value that was actually searched.
            initSelectChargeData(value);
            // A transparent load skips opening the progress dialog; the UIN-check path uses it
            // because checkUinFieldRequest has already opened one.
            if (!isTransparentLoad)
                getMvpView().startProgressDialog();
            // The controller carries the action code and the view's unique id, and both come back
            // on the events that onEvent filters and switches on.
            mDisposable = getDataManager().getRequestManager()
                    .getCharges(
                            RequestParams.getChargesParams(
                                    String.valueOf(getDataManager().getUserProfile().getClientId()),
                                    mSelectTaxesData.getType(), value, getDataManager().getUserProfile().getCountryCode()),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.GET_CHARGES_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void checkUinFieldRequest(String uinText) {
        // The selection must be a UinTaxes here or the cast fails. The value is stored in both
        // places so that a successful check can pass the same UIN on to getTaxesRequest.
        additinaParams.setBILL_SEARCH_PARAM_VALUE(uinText);
        ((UinTaxes) mSelectTaxesData).setUin(uinText);
        getMvpView().enableButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .checkUin(
                        uinText,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CHECK_UIN_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void checkAllField() {
        getMvpView().validAllField(mSelectTaxesData);
    }

    @Override
    public void setSelectTaxesData(BaseChargeObject taxesObject) {
        mSelectTaxesData = taxesObject;
        getMvpView().clearAllFields();
        getMvpView().clearErrorViewFields();

        // Only the two known types change the search type code; any other type keeps the previous
        // code.
        if (mSelectTaxesData.getType().equalsIgnoreCase("uin")) {
            additinaParams.setBILL_SEARCH_PARAM_TYPE("101");
        } else if (mSelectTaxesData.getType().equalsIgnoreCase("inn")) {
            additinaParams.setBILL_SEARCH_PARAM_TYPE("21");
        }

        getMvpView().setDocumentType(mSelectTaxesData == null ? null : mSelectTaxesData);
    }

    @Override
    public void showQrScanIcon() {
        // The icon is shown only when the screen was not opened with a QR scan result.
        getMvpView().showQrScan(!isQrScanResult);
    }

    @Override
    public void setQrScanResult(QrScanResult result) {
        // An existing UIN selection keeps its object and only takes the scanned UIN. Otherwise the
        // selection is replaced by a new UIN object, and initView rebuilds the params and refills
        // the view from it.
        if (mSelectTaxesData instanceof UinTaxes) {
            ((UinTaxes) mSelectTaxesData).setUin(result.getUin());
            getMvpView().initUin(((UinTaxes) mSelectTaxesData).getUin());

        } else {
            mSelectTaxesData = new UinTaxes(result.getUin());
            getMvpView().clearAllFields();
            getMvpView().clearErrorViewFields();
            initView();
        }
    }

    private void initView() {
        // Creates a new params holder on every call, which drops any search value set earlier. The
        // search type code is then taken from the selection and defaults to the UIN code when
        // nothing is selected.
        additinaParams = new FineAdditinaParams();
        additinaParams.setTRANSFER_TYPE("1");

        if (mSelectTaxesData == null) {
            mSelectTaxesData = new UinTaxes();
            getMvpView().setDocumentType(mSelectTaxesData);
            additinaParams.setBILL_SEARCH_PARAM_TYPE("101");
        } else {
            // Each case casts to the matching subclass, so the type string must agree with the
            // object's class; any other string only updates the document type shown.
            switch (mSelectTaxesData.getType()) {
                case "uin":

                    getMvpView().initUin(((UinTaxes) mSelectTaxesData).getUin());
                    additinaParams.setBILL_SEARCH_PARAM_TYPE("101");
                    break;
                case "inn":

                    getMvpView().initInn(((InnTaxes) mSelectTaxesData).getInn());
                    additinaParams.setBILL_SEARCH_PARAM_TYPE("21");
                    break;
            }
            getMvpView().setDocumentType(mSelectTaxesData);
        }
    }

    private void initSelectChargeData(String value) {
        switch (mSelectTaxesData.getType()) {
            case "uin":
                ((UinTaxes) mSelectTaxesData).setUin(value);
                break;
            case "inn":
                ((InnTaxes) mSelectTaxesData).setInn(value);
                break;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events whose id matches this view's unique id are handled, the same id handed to
        // each request controller.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {

                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    ChargeResponse chargeResponse;
                    switch (event.getActionCode()) {
                        case Action.GET_CHARGES_ACTION:
                            undisposable(mDisposable);
                            chargeResponse = (ChargeResponse) eventSuccessRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            // A null or empty list opens the empty-result dialog. Otherwise the
                            // list is copied into the data source manager before the list screen
                            // opens; with three charges, for example, three are copied and the
                            // screen gets the current selection, product and params.
                            if (chargeResponse.getStateCharges() == null || chargeResponse.getStateCharges().size() == 0) {
                                getMvpView().showChargeEmptyDialog();
                            } else {
                                getDataManager().getDataSourceManager().setStateChargeList(new ArrayList<>(chargeResponse.getStateCharges()));
                                getMvpView().showChargesListScreen(mSelectTaxesData, mSourceProduct, additinaParams);
                            }
                            break;
                        case Action.CHECK_UIN_ACTION:
                            undisposable(mDisposable);
                            // Trace of a UIN search: checkUinFieldRequest disables the button and
                            // opens progress, and a true result here chains into a transparent
                            // getTaxesRequest with the stored UIN. Progress therefore stays open
                            // until the charges result closes it.
                            boolean isValidUin = (boolean) eventSuccessRequestData.getData().getValue();
                            if (isValidUin) {
                                getTaxesRequest(true, ((UinTaxes) mSelectTaxesData).getUin());
                            } else {
                                // A false result ends the flow here: progress closes and the UIN
                                // field is flagged.
                                getMvpView().completeProgressDialog();
                                getMvpView().showUinError(true);
                            }
                            break;

                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_CHARGES_ACTION:
                        case Action.CHECK_UIN_ACTION:
                            // Both actions share one failure path. The error kind chooses between
                            // an error dialog built from the server message or from the throwable,
                            // and an unauthorized or logout hand-off after progress closes.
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

                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_CHARGES_ACTION:
                        case Action.CHECK_UIN_ACTION:
                            // On finish, both actions turn the search button back on, undoing the
                            // enableButton(false) made when each request started.
                            getMvpView().enableButton(true);
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
