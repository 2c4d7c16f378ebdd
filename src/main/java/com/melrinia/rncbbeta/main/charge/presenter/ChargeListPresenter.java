/*
 * Drives the charge list screen. It reads the charge list from the data source manager and hands
 * it to the view. When a row is chosen, it builds a payment description from that charge and asks
 * the view to open the payment screen. Its inputs (the charge search object, source product and
 * additional fine params) arrive through setArguments or come back from saved state: the search
 * object from the Bundle, the other two from StateManager. openPaymentScreen maps the charge
 * through a reactive source, then successChargeConvert wraps the result in a RubleTypeContent and
 * closes the progress dialog.
 */
package com.melrinia.rncbbeta.main.charge.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.fine.DriverDocumentFine;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.fine.TsFine;
import com.melrinia.rncbbeta.dataclasses.fine.UinFine;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.taxes.InnTaxes;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.charge.IChargeListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class ChargeListPresenter extends BasePresenter<IChargeListContract.View>
        implements IChargeListContract.Presenter {
    /**
     * The first key is used in the Bundle; the other two are used with StateManager.
     */
    private final static String SAVE_CHARGE_OBJECT = "ChargeListPresenter.SAVE_CHARGE_OBJECT";
    private final static String SAVE_SOURCE_PRODUCT = "ChargeListPresenter.SAVE_SOURCE_PRODUCT";
    private final static String FINE_ADDITIONALS_PARAMS = "ChargeListPresenter.FINE_ADDITIONALS_PARAMS";
    /**
     * The object the charges were searched by; its type code and value are copied into every
     * payment built here.
     */
    private BaseChargeObject mBaseChargeObject;
    private ArrayList<StateCharge> mStateChargeList;
    private Disposable mDisposable = Disposables.empty();
    private BaseProduct mSourceProduct;
    /**
     * Shared with the payment screen; openPaymentScreen writes the chosen charge's amount and
     * validity into it before navigating.
     */
    private FineAdditinaParams fineAdditinaParams;

    @Inject
    public ChargeListPresenter() {
    }

    /**
     * Any failure while building the payment content ends the progress dialog with the generic
     * error text; the throwable's own message is not shown.
     */
    private void error(Throwable t) {
        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
    }
    /**
     * Copies a charge into payment fields, setting each only when its value is non-null and, for
     * strings, non-empty, and leaving the rest unset.
     */
    private OperationContent formatToOperationContent(StateCharge stateCharge) {
        OperationContent operationContent = new OperationContent();

        if (stateCharge.getDescription() != null && !stateCharge.getDescription().isEmpty()) {
            operationContent.setPAYMENT_DETAILS(stateCharge.getDescription());
        }

        if (stateCharge.getValidUntil() != null) {
            operationContent.setVALID_UNTIL(DateTimeUtils.formatWithPattern(stateCharge.getValidUntil(), "dd.MM.yyyy"));
        }

        if (stateCharge.getAmountTotal() != null) {
            operationContent.setCHARGE_AMOUNT(stateCharge.getAmountTotal());
        }

        // Discount fields are copied only when the charge reports a discount; a null flag counts
        // as no discount.
        if (stateCharge.getHasDiscount() != null && stateCharge.getHasDiscount()) {
            if (stateCharge.getDiscountSize() != null) {
                operationContent.setDISCOUNT_SIZE(String.valueOf(stateCharge.getDiscountSize()));
            }

            if (stateCharge.getDiscountDate() != null) {
                operationContent.setDISCOUNT_DATE(DateTimeUtils.formatWithPattern(stateCharge.getDiscountDate(), "dd.MM.yyyy"));
            }
        }

        if (stateCharge.getUin() != null && !stateCharge.getUin().isEmpty()) {
            operationContent.setCODE(stateCharge.getUin());
        }

        // The payable amount prefers the discounted amount and falls back to getAmountToPay only
        // when no discounted amount exists.
        if (stateCharge.getAmountWithDiscount() != null) {
            operationContent.setAMOUNT(String.valueOf(stateCharge.getAmountWithDiscount()));
        } else {
            operationContent.setAMOUNT(String.valueOf(stateCharge.getAmountToPay()));
        }

        if (stateCharge.getRecipientName() != null && !stateCharge.getRecipientName().isEmpty()) {
            operationContent.setRCPTNAME(String.valueOf(stateCharge.getRecipientName()));
        }

        if (stateCharge.getRecipientInn() != null && !stateCharge.getRecipientInn().isEmpty()) {
            operationContent.setRCPTINN(String.valueOf(stateCharge.getRecipientInn()));
        }

        if (stateCharge.getRecipientKpp() != null && !stateCharge.getRecipientKpp().isEmpty()) {
            operationContent.setRCPT_KPP(String.valueOf(stateCharge.getRecipientKpp()));
        }

        if (stateCharge.getRecipientOgrn() != null && !stateCharge.getRecipientOgrn().isEmpty()) {
            operationContent.setRCPT_OGRN(String.valueOf(stateCharge.getRecipientOgrn()));
        }

        if (stateCharge.getRecipientAccount() != null && !stateCharge.getRecipientAccount().isEmpty()) {
            operationContent.setRCPTACCOUNT(String.valueOf(stateCharge.getRecipientAccount()));
        }

        if (stateCharge.getRecipientBankBic() != null && !stateCharge.getRecipientBankBic().isEmpty()) {
            operationContent.setRCPTBANKBIC(String.valueOf(stateCharge.getRecipientBankBic()));
        }

        if (stateCharge.getKbk() != null && !stateCharge.getKbk().isEmpty()) {
            operationContent.setCHARGE_KBK(String.valueOf(stateCharge.getKbk()));
        }

        if (stateCharge.getOkato() != null && !stateCharge.getOkato().isEmpty()) {
            operationContent.setCHARGE_OKATO(String.valueOf(stateCharge.getOkato()));
        }

        if (stateCharge.getPayerStatus() != null && !stateCharge.getPayerStatus().isEmpty()) {
            operationContent.setCHARGE_CREATOR(String.valueOf(stateCharge.getPayerStatus()));
        }

        if (stateCharge.getPayerInn() != null && !stateCharge.getPayerInn().isEmpty()) {
            operationContent.setPAYERINN(String.valueOf(stateCharge.getPayerInn()));
        }

        if (stateCharge.getPaymentBasis() != null && !stateCharge.getPaymentBasis().isEmpty()) {
            operationContent.setCHARGE_BASIS(String.valueOf(stateCharge.getPaymentBasis()));
        }

        if (stateCharge.getPaymentTaxPeriod() != null && !stateCharge.getPaymentTaxPeriod().isEmpty()) {
            operationContent.setCHARGE_PERIOD(String.valueOf(stateCharge.getPaymentTaxPeriod()));
        }

        if (stateCharge.getPaymentDocNumber() != null && !stateCharge.getPaymentDocNumber().isEmpty()) {
            operationContent.setCHARGE_NUM_DOC(String.valueOf(stateCharge.getPaymentDocNumber()));
        }

        if (stateCharge.getPaymentDocDate() != null && !stateCharge.getPaymentDocDate().isEmpty()) {
            operationContent.setCHARGE_DATE_DOC(String.valueOf(stateCharge.getPaymentDocDate()));
        }

        // A missing commission is sent as 0.0 rather than left unset.
        if (stateCharge.getBankComissionAmount() != null) {
            operationContent.setBANK_COMMISSION_AMOUNT(stateCharge.getBankComissionAmount());
        } else {
            operationContent.setBANK_COMMISSION_AMOUNT(0.0);
        }

        // These three are set on every payment. The search type and value come from
        // mBaseChargeObject, so it must already be set by setArguments or restoreInstanceState.
        operationContent.setBILL_SEARCH_PARAM_TYPE(mBaseChargeObject.getTypeCode());
        operationContent.setBILL_SEARCH_PARAM_VALUE(getDataFromChargeObject(mBaseChargeObject));
        operationContent.setIS_CHARGE(new String("1"));

        return operationContent;
    }

    /**
     * Chooses the search value by the object's type string and casts to the matching class. For
     * "uin" both a fine and a tax variant exist, so instanceof picks between them. A type matching
     * no case leaves the result null.
     */
    private String getDataFromChargeObject(BaseChargeObject baseChargeObject) {
        String data = null;

        String typeCode = baseChargeObject.getType();
        switch (typeCode) {
            case "inn":
                data = ((InnTaxes) baseChargeObject).getInn();
                break;
            case "sts":
                data = ((TsFine) baseChargeObject).getTs();
                break;
            case "uin":
                if (baseChargeObject instanceof UinFine) {
                    data = ((UinFine) baseChargeObject).getUin();
                } else {
                    data = ((UinTaxes) baseChargeObject).getUin();
                }
                break;
            case "driver_license":
                data = ((DriverDocumentFine) baseChargeObject).getDriverDocument();
                break;
        }

        return data;
    }

    private void initView() {
        // The list is fetched here only if setArguments has not already loaded it.
        if (mStateChargeList == null) {
            mStateChargeList = getDataManager().getDataSourceManager().getStateChargeList();
        }

        getMvpView().initData(mStateChargeList);
    }

    private void successChargeConvert(OperationContent operationContent) {
        // The conversion has finished, so its subscription is released before the view navigates.
        undisposable(mDisposable);

        RubleTypeContent rubleTypeContent = new RubleTypeContent();
        rubleTypeContent.setType(1);
        rubleTypeContent.setOperationContent(operationContent);

        // Closes the progress dialog opened in openPaymentScreen before the payment screen is
        // shown.
        getMvpView().completeProgressDialog();
        getMvpView().showPaymentScreen(rubleTypeContent, mSourceProduct, fineAdditinaParams);
    }


    /********************************** PUBLIC METHODS FOR MVP ******************************************/
    @Override
    public void detachView() {
        // Held data is dropped when the view detaches; a later onCreate or restoreInstanceState
        // reads the list again.
        mDisposable = null;
        mBaseChargeObject = null;
        mStateChargeList = null;
        mSourceProduct = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Removes the source product that saveInstanceState stored in StateManager.
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
    }

    @Override
    public void onCreate(Bundle extras) {
        // Non-null extras mean the screen is being recreated, so state comes from the Bundle and
        // StateManager instead of setArguments.
        if (extras != null) {
            restoreInstanceState(extras);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The list is not part of the saved state; it is read again from the data source manager.
        mStateChargeList = getDataManager().getDataSourceManager().getStateChargeList();
        mBaseChargeObject = savedInstanceState.getParcelable(SAVE_CHARGE_OBJECT);
        mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
        fineAdditinaParams = StateManager.getInstance().getData(FINE_ADDITIONALS_PARAMS, FineAdditinaParams.class);
        getMvpView().initData(mStateChargeList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Only the search object is parcelled; the product and params go to StateManager, and
        // restoreInstanceState reads them back under the same keys.
        outState.putParcelable(SAVE_CHARGE_OBJECT, mBaseChargeObject);
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
        StateManager.getInstance().setData(FINE_ADDITIONALS_PARAMS, fineAdditinaParams);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects at least three arguments in this order: search object, source product and
        // additional params. Fewer arguments or a wrong type at any index throws.
        if (args != null) {
            mStateChargeList = getDataManager().getDataSourceManager().getStateChargeList();
            mBaseChargeObject = (BaseChargeObject) args[0];
            mSourceProduct = (BaseProduct) args[1];
            fineAdditinaParams = (FineAdditinaParams) args[2];
        }
    }

    @Override
    public void openPaymentScreen(int position) {
        // A missing or empty list shows the generic error instead of indexing into it.
        if (mStateChargeList == null || mStateChargeList.size() == 0) {
            getMvpView().showErrorDialog(FieldConverter.getString(R.string.message_universal_error));
        } else {
            StateCharge stateCharge = mStateChargeList.get(position);
            if (stateCharge != null) {
                // The chosen charge's amount to pay and validity date go into the shared params
                // before conversion starts, so the payment screen receives that charge's values.
                fineAdditinaParams.setCHARGE_AMOUNT(String.valueOf(stateCharge.getAmountToPay()));
                fineAdditinaParams.setVALID_UNTIL(DateTimeUtils.formatWithPattern(stateCharge.getValidUntil(), "dd.MM.yyyy"));

                getMvpView().startProgressDialog();
                // The mapping runs through makeObservable and reports either to
                // successChargeConvert or to error. The subscription is kept in mDisposable so it
                // can be released on success, and it is also registered through addDisposable.
                mDisposable = Utils.makeObservable(() -> formatToOperationContent(stateCharge))
                        .subscribe(operationContent -> successChargeConvert(operationContent),
                                throwable -> error(throwable));
                addDisposable(mDisposable);
            }
        }
    }
}
