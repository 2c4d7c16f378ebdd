/*
 * Turns a barcode or QR scan into one of several results for the view, based on the category's
 * type and the barcode format. handleScanResult re-decodes the text according to its header prefix
 * and stores it in mScanContent. For two-dimensional formats, the text is split into key=value
 * pairs. Those pairs are either matched against the cached provider list (by account and BIC, then
 * INN, then name) or converted into a ruble transfer operation. When the provider list is empty,
 * it is requested over the data manager, and the chain resumes in onEvent once the success event
 * for this view's id arrives. The category must be set through setArguments or
 * restoreInstanceState before a scan, and mDisposable always holds the subscription of the step in
 * progress.
 */
package com.melrinia.rncbbeta.main.qr.qrscan.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.qr.BarcodeProvider;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.dataclasses.qr.QrContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.qr.qrscan.IQrScanContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@ConfigPersistent
public class QrScanPresenter extends BaseEventBusPresenter<IQrScanContract.View> implements IQrScanContract.Presenter {

    /**
     * Saved-state keys. The category goes into the StateManager singleton, while the flag and the
     * scan text go into the Bundle.
     */
    private final static String SAVE_QR_CATEGORY = "QrScanPresenter.SAVE_QR_CATEGORY";
    private final static String SAVE_IS_ALLOW_LINEAR_BARCODE = "QrScanPresenter.SAVE_IS_ALLOW_LINEAR_BARCODE";
    private final static String SAVE_SCAN_CONTENT = "QrScanPresenter.SAVE_SCAN_CONTENT";

    /**
     * handleScanResult checks the WIN1251 and KOI8_R prefixes with startsWith on the raw scanner
     * text; text with any other header is kept exactly as scanned.
     */
    private static final String QR_ENCODING_WIN1251 = "ST00011";
    private static final String QR_ENCODING_UTF8 = "ST00012";
    private static final String QR_ENCODING_KOI8_R = "ST00013";
    /**
     * getRubleOperationContent matches these against the whole CBC and OKTMO values, so only
     * values made entirely of zeros (20 and 11 of them) are replaced by "0".
     */
    private static final String ELEVEN_ZERO_REGEX = "^[0]{11}$";
    private static final String TWENTY_ZERO_REGEX = "^[0]{20}$";

    /**
     * getQrContent compares field keys ignoring case, but the switch in getRubleOperationContent
     * compares them exactly, so "sum=100" fills the parsed sum yet is ignored when building the
     * operation.
     */
    private static final String PersonalAcc = "PersonalAcc";
    private static final String BIC = "BIC";
    private static final String PayeeINN = "PayeeINN";
    private static final String Name = "Name";
    private final String Sum = "Sum";
    private static final String DrawerStatus = "DrawerStatus";
    private static final String CBC = "CBC";
    private static final String OKTMO = "OKTMO";
    private static final String PaytReason = "PaytReason";
    private static final String TaxPeriod = "TaxPeriod";
    private static final String DocNo = "DocNo";
    private static final String DocDate = "DocDate";
    private static final String KPP = "KPP";
    private static final String UIN = "UIN";
    private static final String Purpose = "Purpose";

    /**
     * Set by setArguments or restored from StateManager; its getType value picks the branch in
     * handleScanResult, successParseQrContent and onEvent, and a null category leads to the
     * generic error.
     */
    private QrCategory mQrCategory;

    /**
     * Consulted only for type 4: with a two-dimensional format, true rejects the scan, and with a
     * linear format, false rejects it.
     */
    private boolean isAllowLinearBarcode;

    /**
     * Holds the decoded text of the last scan so that onEvent can parse it after the provider list
     * finishes loading.
     */
    private String mScanContent;

    /**
     * Null until loaded or restored; an empty or null list makes types 0, 3 and 4 request it
     * instead of searching.
     */
    private ArrayList<BarcodeProvider> mBarcodeProviderList;
    /**
     * Each step overwrites this with its new subscription, and the next step's callback passes it
     * to undisposable first.
     */
    private Disposable mDisposable;
    /**
     * Tells successGetProvider which search just ran, so a miss can move on to the next criterion.
     */
    public enum ValidateType{
        ACC_AND_BIC,INN,NAME
    }
    /**
     * Result of a provider search: on a miss, provider is null and isProviderNull is true, and
     * successGetProvider branches on that flag, not on the provider reference.
     */
    public class BarcodeResultObject{
        private BarcodeProvider provider;
        private boolean isProviderNull;

        public BarcodeResultObject(BarcodeProvider p, boolean i){
            provider=p;isProviderNull=i;
        }

        public boolean getIsProviderNull() {
            return isProviderNull;
        }

        public BarcodeProvider getProvider() {
            return provider;
        }

        public void setProvider(BarcodeProvider provider) {
            this.provider = provider;
        }

        public void setProviderNull(boolean providerNull) {
            isProviderNull = providerNull;
        }
    }

    /**
     * Starting with an empty disposable keeps mDisposable non-null before the first subscription
     * is made.
     */
    @Inject
    public QrScanPresenter() {
        mDisposable= Disposables.empty();
    }

    /**
     * Expects a QrCategory at index 0 and a boolean at index 1. A null array leaves both fields
     * unchanged, while a shorter array or wrong types throw at the index or cast.
     */
    @Override
    public void setArguments(Object... arguments) {
        if(arguments!=null) {
            mQrCategory = (QrCategory) arguments[0];
            isAllowLinearBarcode = (boolean) arguments[1];
        }
    }

    /**
     * Reads the category back from StateManager under the same key that saveInstanceState wrote,
     * and takes the provider list from the data source manager's cache, so a list fetched before
     * recreation is reused.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mQrCategory = StateManager.getInstance().getData(SAVE_QR_CATEGORY, QrCategory.class);
        isAllowLinearBarcode = savedInstanceState.getBoolean(SAVE_IS_ALLOW_LINEAR_BARCODE);
        mScanContent = savedInstanceState.getString(SAVE_SCAN_CONTENT);
        mBarcodeProviderList = getDataManager().getDataSourceManager().getBarcodeProviderList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state the list is cleared, so the first scan of type 0, 3 or 4 triggers a
        // load.
        if(savedInstanceState!=null){
            restoreInstanceState(savedInstanceState);
        }else mBarcodeProviderList = null;
    }


    @Override
    public void handleScanResult(Result result) {
        String data = null;
        if (result != null) {
            if (!ObjectUtils.isEmpty(result.getText())) {
                // The text is turned back into Windows-1252 bytes and decoded as Windows-1251. If
                // the result contains U+001A, or the charset is unsupported, the raw scanner text
                // assigned just before is kept.
                if (result.getText().startsWith(QR_ENCODING_WIN1251)) {
                    data = result.getText();
                    try {
                        data = new String(result.getText().getBytes("Windows-1252"), "Windows-1251");
                        if (data.contains("\u001A"))
                            data = result.getText();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mScanContent = data;
                }
                else if (result.getText().startsWith(QR_ENCODING_KOI8_R)) {
                    data = result.getText();
                    try {
                        // For the KOI8-R header, the text is turned back into bytes as
                        // Windows-1252 and then decoded as KOI8_R. If the charset is unsupported,
                        // data keeps the raw scanner text.
                        data = new String(result.getText().getBytes("Windows-1252"), "KOI8_R");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mScanContent = data;
                }
                else {
                    data = result.getText();
                    mScanContent = data;
                }
            } else {
                data = result.getText();
                mScanContent = data;
            }
            // Without a category, the scan text is still stored, but the view only gets the
            // generic error.
            if (mQrCategory != null) {
                // These four formats take the two-dimensional path; every other format is handled
                // as a linear barcode below.
                if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE ||
                        result.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX ||
                        result.getBarcodeFormat() == BarcodeFormat.AZTEC ||
                        result.getBarcodeFormat() == BarcodeFormat.MAXICODE) {
                    // Types 1 and 2 reject two-dimensional codes; 0 searches providers; 3 forces a
                    // ruble transfer; 4 builds a payment result. AZTEC is rejected for 0, 3 and 4,
                    // and other type values match no case.
                    switch (mQrCategory.getType()) {
                        case 0:
                            if (result.getBarcodeFormat() == BarcodeFormat.AZTEC) {
                                getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_auto_detect_invalid));
                            } else {
                                getMvpView().startProgressDialog();
                                // An empty list starts a network load. onEvent then reparses
                                // mScanContent, so the progress dialog opened here is closed by
                                // that later chain.
                                if(mBarcodeProviderList==null || mBarcodeProviderList.size()==0){
                                    loadQrCodeMenuRecipient();
                                }
                                else {
                                    // data and mScanContent hold the same text at this point.
                                    searchProvider(data);
                                }

                            }
                            break;
                        case 1:
                        case 2:
                            getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_accruals_invalid));
                            break;
                        case 3:
                            if (result.getBarcodeFormat() == BarcodeFormat.AZTEC) {
                                getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_rubble_transfer_invalid));
                            } else {

                                getMvpView().startProgressDialog();

                                if(mBarcodeProviderList==null || mBarcodeProviderList.size()==0){
                                    loadQrCodeMenuRecipient();
                                }
                                else {
                                    // force=true makes successParseQrContent skip the provider
                                    // search and go straight to makerRubleTransfer.
                                    mDisposable = Utils.makeObservable(() -> getQrContent(mScanContent))
                                            .subscribe(p->successParseQrContent(p,true), e -> error(e));
                                    addDisposable(mDisposable);
                                }

                            }
                            break;
                        case 4:
                            if (result.getBarcodeFormat() == BarcodeFormat.AZTEC) {
                                getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_auto_detect_invalid));
                            } else {
                                // For type 4, a two-dimensional code is accepted only when linear
                                // barcodes are not allowed.
                                if (isAllowLinearBarcode) {
                                    getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_1d_invalid));
                                } else {

                                        getMvpView().startProgressDialog();
                                        if(mBarcodeProviderList==null || mBarcodeProviderList.size()==0){
                                            loadQrCodeMenuRecipient();
                                        }
                                        else {
                                            // The force value does not matter here, because
                                            // successParseQrContent handles type 4 before looking
                                            // at force.
                                            mDisposable = Utils.makeObservable(() -> getQrContent(mScanContent))
                                                    .subscribe(p->successParseQrContent(p,false), e -> error(e));
                                            addDisposable(mDisposable);
                                        }

                                }
                            }
                            break;
                    }
                } else {
                    // Linear formats: types 1 and 2 hand the raw text and the type to the view
                    // without a progress dialog, while types 0 and 3 reject it.
                    switch (mQrCategory.getType()) {
                        case 0:
                            getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_auto_detect_invalid));
                            break;
                        case 1:
                        case 2:
                            getMvpView().setUinScanResult(mScanContent, mQrCategory.getType());
                            break;
                        case 3:
                            getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_rubble_transfer_invalid));
                            break;
                        case 4:
                            // Type 4 accepts a linear code only when the flag is true, the reverse
                            // of the two-dimensional case.
                            if (!isAllowLinearBarcode) {
                                getMvpView().showErrorDialog(FieldConverter.getString(R.string.qr_scan_1d_invalid));
                            } else {
                                getMvpView().setOneDQrResult(mScanContent);
                            }
                            break;
                    }
                }
            }else {
                getMvpView().showErrorDialog(FieldConverter.getString(R.string.message_universal_error));
            }
        }
    }

    /**
     * Runs after parsing. For any type other than 4, force picks a direct transfer or the provider
     * search. Type 4 builds a PaymentTypeContent of type 2 from the parsed sum and all pairs, with
     * no provider lookup.
     */
    private void successParseQrContent(final QrContent qrContent, boolean force) {
        undisposable(mDisposable);
        Log.i("Qr content parse","Qr content parse");
        if (mQrCategory.getType() != 4) {
            if(!force){
                makeSearch(qrContent);
            }else{
                makerRubleTransfer(qrContent);
            }
        } else {
            getMvpView().completeProgressDialog();
            PaymentTypeContent paymentProvider = new PaymentTypeContent();
            paymentProvider.setType(2);
            paymentProvider.setAmount(qrContent.getSum());
            paymentProvider.setPropList(qrContent.getQrContentKeyValuesList());
            getMvpView().setPaymentProviderResult(paymentProvider);
        }

    }

    /**
     * Picks the first usable criterion: both account and BIC, then INN, then name, and otherwise a
     * transfer. For example, a code with BIC but no PersonalAcc goes straight to the INN search.
     */
    private void makeSearch(final QrContent qrContent){
        if (qrContent.getPersonalAcc() != null && !qrContent.getPersonalAcc().isEmpty() &&
                qrContent.getBic() != null && !qrContent.getBic().isEmpty()) {
            searchByAccAndBic(qrContent);
        } else if (qrContent.getPayeeInn() != null && !qrContent.getPayeeInn().isEmpty()) {
            searchByInn(qrContent);
        } else if (qrContent.getName() != null && !qrContent.getName().isEmpty()) {
            searchByName(qrContent);
        } else {
            makerRubleTransfer(qrContent);
        }
    }

    /**
     * On a hit, any criterion produces the provider result. On a miss, the search falls through
     * the remaining criteria and ends in a ruble transfer. For example, an account miss with an
     * empty INN and a present name leads to a name search, and if that also misses, to a transfer.
     */
    private void successGetProvider(final BarcodeResultObject barcodeResultObject, final QrContent qrContent, final ValidateType validateType) {
        undisposable(mDisposable);
        Log.i("Success get provider","Success get provider");
        switch (validateType){
            case ACC_AND_BIC:{
                if(!barcodeResultObject.getIsProviderNull()){
                    setResultBarcodeParsing(barcodeResultObject,qrContent);
                }else searchFromInn(qrContent);
            }break;

            case INN:{
                if(!barcodeResultObject.getIsProviderNull()){
                    setResultBarcodeParsing(barcodeResultObject,qrContent);
                }else searchFromName(qrContent);
            }break;

            case NAME:{
                if(!barcodeResultObject.getIsProviderNull()){
                    setResultBarcodeParsing(barcodeResultObject,qrContent);
                }else makerRubleTransfer(qrContent);
            }break;
        }

    }

    /**
     * The same order as makeSearch without the account and BIC step, used after that step misses.
     */
    private void searchFromInn(final QrContent qrContent){
        if (qrContent.getPayeeInn() != null && !qrContent.getPayeeInn().isEmpty()) {
            searchByInn(qrContent);
        } else if (qrContent.getName() != null && !qrContent.getName().isEmpty()) {
            searchByName(qrContent);
        } else {
            makerRubleTransfer(qrContent);
        }
    }

    /**
     * The last fallback before a transfer, used after the INN step misses.
     */
    private void searchFromName(final QrContent qrContent){
        if (qrContent.getName() != null && !qrContent.getName().isEmpty()) {
            searchByName(qrContent);
        } else {
            makerRubleTransfer(qrContent);
        }
    }

    /**
     * Called only when the search found a provider, so getProvider is non-null. Adds the
     * provider's category and recipient names to the type-2 payment built from the parsed sum and
     * pairs.
     */
    private void setResultBarcodeParsing(final BarcodeResultObject barcodeResultObject, final QrContent qrContent){

        PaymentTypeContent paymentProvider = new PaymentTypeContent();
        paymentProvider.setType(2);
        paymentProvider.setAmount(qrContent.getSum());

        paymentProvider.setCategoryName(barcodeResultObject.getProvider().getCategoryName());
        paymentProvider.setRecipientName(barcodeResultObject.getProvider().getRecipientName());
        paymentProvider.setPropList(qrContent.getQrContentKeyValuesList());

        getMvpView().completeProgressDialog();
        getMvpView().setTwoDQrResult(paymentProvider);
    }
    /**
     * Builds the operation only from the parsed pairs, not from the raw text or the typed
     * QrContent fields.
     */
    private void makerRubleTransfer(final QrContent qrContent){
        // This chain and the getQrContent chains have an error handler. A parse failure closes
        // the progress dialog with the generic error.
        mDisposable = Utils.makeObservable(() -> getRubleOperationContent(qrContent.getQrContentKeyValuesList()))
                .subscribe(s -> successConvertRubleTransfer(s), e -> error(e));
        addDisposable(mDisposable);
    }
    /**
     * Wraps the operation as a RubleTypeContent of type 0 and closes the progress dialog before
     * handing it to the view.
     */
    private void successConvertRubleTransfer(final OperationContent operationContent){
        undisposable(mDisposable);
        getMvpView().completeProgressDialog();
        RubleTypeContent rubleTypeContent = new RubleTypeContent();
        rubleTypeContent.setType(0);
        rubleTypeContent.setOperationContent(operationContent);
        getMvpView().setRubleTransferResult(rubleTypeContent);
    }
    /**
     * The throwable itself is not shown; every failure routed here shows the same generic message
     * in the progress dialog.
     */
    private void error(final Throwable throwable){
        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
    }

    /**
     * Each of the three searches runs its linear scan of the provider list inside an observable
     * and replaces mDisposable with the new subscription.
     */
    private void searchByAccAndBic(final QrContent qrContent){
        mDisposable = Utils.makeObservable(() -> searchProviderByAccAndBic(qrContent.getPersonalAcc(), qrContent.getBic()))
                .subscribe(b->successGetProvider(b,qrContent,ValidateType.ACC_AND_BIC));
        addDisposable(mDisposable);
    }

    private void searchByInn(final QrContent qrContent){
        mDisposable = Utils.makeObservable(() -> searchProviderByPayeeInn(qrContent.getPayeeInn()))
                .subscribe(b->successGetProvider(b,qrContent,ValidateType.INN));
        addDisposable(mDisposable);
    }

    private void searchByName(final QrContent qrContent){
        mDisposable = Utils.makeObservable(() -> searchProviderByName(qrContent.getName()))
                .subscribe(b->successGetProvider(b,qrContent,ValidateType.NAME));
        addDisposable(mDisposable);
    }

    /*---------------------------Block Barcode 2D Find recipient------------------------------------*/


    private QrContent getQrContent(String qrCode){
        // The text is split on '|', and segments without '=' (such as the header) are dropped. For
        // example, "HDR|Name=Shop|Sum=12345|BIC=" gives the pairs Name=Shop, Sum=12345 and BIC
        // with an empty value.
        QrContent qrContent = new QrContent();
        Prop keyValues;
        ArrayList<Prop> keyValuesList = new ArrayList<>();
        String[] qrData = qrCode.split("\\|");
        for (String aQrData : qrData) {
            keyValues = new Prop();
            if (aQrData.contains("=")) {
                // split drops trailing empty strings, so "BIC=" gives one part, and a value that
                // contains '=' gives three parts. Both cases end with an empty value, because only
                // exactly two parts keep the value.
                String[] data = aQrData.split("=");
                String fieldname = data[0];
                String fieldvalue = (data.length == 2) ? data[1] : "";
                keyValues.setFIELDNAME(fieldname);
                keyValues.setFIELDVALUE(fieldvalue);
                // When a key repeats, the later value overwrites the typed field, but both pairs
                // stay in the list.
                if (fieldname.equalsIgnoreCase(PersonalAcc))
                    qrContent.setPersonalAcc(fieldvalue);
                if (fieldname.equalsIgnoreCase(BIC))
                    qrContent.setBic(fieldvalue);
                if (fieldname.equalsIgnoreCase(PayeeINN))
                    qrContent.setPayeeInn(fieldvalue);
                if (fieldname.equalsIgnoreCase(Name))
                    qrContent.setName(fieldvalue);
                if (fieldname.equalsIgnoreCase(Sum)) {
                    // Sum is read as minor units and divided by 100, so "Sum=12345" gives
                    // "123.45". A Sum key with no value gives an empty sum, and a value that is
                    // not a number throws NumberFormatException inside the observable, whose
                    // subscriber closes the progress dialog with the generic error.
                    String sum=(data.length == 2) ? String.valueOf(Double.parseDouble(fieldvalue) / 100) : "";
                    qrContent.setSum(sum);
                }
                // Every key=value segment, including unknown keys, is added in scan order; this
                // list is what the payment and transfer results use.
                keyValuesList.add(keyValues);
            }
        }
        qrContent.setQrContentKeyValuesList(keyValuesList);
        return qrContent;
    }

    /**
     * An empty or null list returns an empty OperationContent without IS_CHARGE or QUEUE.
     * Otherwise each exactly matching key fills one field, and later duplicates overwrite earlier
     * ones.
     */
    private OperationContent getRubleOperationContent(final ArrayList<Prop> propList){
        OperationContent content = new OperationContent();
        if (propList != null && propList.size() != 0) {
            for (Prop prop:propList){
                switch (prop.getFIELDNAME()){
                    case Sum:{
                        // Divides by 100 like getQrContent, so "12345" becomes "123.45". An empty
                        // Sum value throws NumberFormatException, which the subscriber turns into
                        // the generic error.
                        content.setAMOUNT(String.valueOf(Double.parseDouble(prop.getFIELDVALUE()) / 100));
                    }break;
                    case PayeeINN:{
                        content.setRCPTINN(prop.getFIELDVALUE());
                    }break;
                    case Name:{
                        content.setRCPTNAME(prop.getFIELDVALUE());
                    }break;
                    case PersonalAcc:{
                        content.setRCPTACCOUNT(prop.getFIELDVALUE());
                    }break;
                    case BIC:{
                        content.setRCPTBANKBIC(prop.getFIELDVALUE());
                    }break;
                    case DrawerStatus:{
                        content.setCHARGE_CREATOR(prop.getFIELDVALUE());
                    }break;
                    case CBC:{
                        Pattern cbcPattern = Pattern.compile(TWENTY_ZERO_REGEX);
                        Matcher matcher = cbcPattern.matcher(prop.getFIELDVALUE());
                        if (matcher.matches()) {
                            content.setCHARGE_KBK(String.valueOf(0));
                        }else content.setCHARGE_KBK(prop.getFIELDVALUE());
                    }break;
                    case OKTMO:{
                        Pattern pattern = Pattern.compile(ELEVEN_ZERO_REGEX);
                        Matcher matcher = pattern.matcher(prop.getFIELDVALUE());

                        if (matcher.matches()) {
                            content.setCHARGE_OKATO(String.valueOf(0));
                        }else  content.setCHARGE_OKATO(prop.getFIELDVALUE());
                    }break;
                    case PaytReason:{
                        content.setCHARGE_BASIS(prop.getFIELDVALUE());
                    }break;
                    case TaxPeriod:{
                        content.setCHARGE_PERIOD(prop.getFIELDVALUE());
                    }break;
                    case DocNo:{
                        content.setCHARGE_NUM_DOC(prop.getFIELDVALUE());
                    }break;
                    case DocDate:{
                        content.setCHARGE_DATE_DOC(prop.getFIELDVALUE());
                    }break;
                    case KPP:{
                        content.setRCPT_KPP(prop.getFIELDVALUE());
                    }break;
                    case UIN:{
                        content.setCODE(prop.getFIELDVALUE());
                    }break;
                    case Purpose:{
                        content.setPAYMENT_DETAILS(prop.getFIELDVALUE());
                    }break;
                }
            }

            // A payment counts as a charge when any budget charge field is present
            String isCharge=( ( content.getCHARGE_CREATOR()==null && content.getCHARGE_KBK()==null
                                && content.getCHARGE_OKATO()==null && content.getCHARGE_BASIS()==null
                                && content.getCHARGE_PERIOD()==null && content.getCHARGE_NUM_DOC()==null
                                && content.getCHARGE_DATE_DOC()==null ) )?"0":"1";


            // For example, pairs with only Name, Sum and PersonalAcc leave all seven charge fields
            // null and give "0", while a single DocNo gives "1". QUEUE is set to "5" on every
            // non-empty list.
            content.setIS_CHARGE(isCharge);
            content.setQUEUE("5");
        }
        return content;
    }

    /**
     * Parses the given text and continues with the provider search chain (force=false).
     */
    private void searchProvider(final String qrCode){
        mDisposable = Utils.makeObservable(() -> getQrContent(qrCode))
                .subscribe(p->successParseQrContent(p,false), e -> error(e));
        addDisposable(mDisposable);
    }

    /**
     * The request is tagged with the provider action and the view's unique id. Its result does not
     * come back through the disposable but as an event to onEvent, which filters on that id.
     */
    private void loadQrCodeMenuRecipient(){

               mDisposable=getDataManager().getBarcodeProviderList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                this.getEventBusController(), Action.GET_BARCODE_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }


    /**
     * Returns the first provider, in list order, that allows matrix barcodes and has a non-empty
     * name equal to the given one ignoring case.
     */
    private BarcodeResultObject searchProviderByName(final String name){
        Log.i("Barcode list","Barcode list = "+mBarcodeProviderList.size());
        if (mBarcodeProviderList != null && mBarcodeProviderList.size() != 0) {
            for (BarcodeProvider provider:mBarcodeProviderList){
                if (provider.getAllowMatrixBarcode()!=null && provider.getAllowMatrixBarcode() &&
                        provider.getMatrixBarcodeName()!=null && !provider.getMatrixBarcodeName().isEmpty() &&
                        provider.getMatrixBarcodeName().equalsIgnoreCase(name)) {

                    Log.i("Name Provider","Name Provider"+mBarcodeProviderList.size());
                    return new BarcodeResultObject(provider,false);
                }
            }


        }
        return new BarcodeResultObject(null,true);
    }
    /**
     * Same scan as the name search, but matching the provider's matrix INN against the payee INN.
     */
    private BarcodeResultObject searchProviderByPayeeInn(final String payeeInn){
        Log.i("Barcode list","Barcode list = "+mBarcodeProviderList.size());
        if (mBarcodeProviderList != null && mBarcodeProviderList.size() != 0) {
            for (BarcodeProvider provider:mBarcodeProviderList){
                if (provider.getAllowMatrixBarcode()!=null && provider.getAllowMatrixBarcode() &&
                        provider.getMatrixBarcodeInn()!=null && !provider.getMatrixBarcodeInn().isEmpty() &&
                        provider.getMatrixBarcodeInn().equalsIgnoreCase(payeeInn)) {

                    Log.i("Inn Provider","Inn Provider"+mBarcodeProviderList.size());
                    return new BarcodeResultObject(provider,false);
                }
            }


        }
        return new BarcodeResultObject(null,true);
    }

    /**
     * Both the account and the BIC must be non-empty and equal, ignoring case, for a provider to
     * match; matching only one of them is a miss.
     */
    private BarcodeResultObject searchProviderByAccAndBic(final String acc, final String bic) {
        Log.i("Barcode list","Barcode list = "+mBarcodeProviderList.size());
        if (mBarcodeProviderList != null && mBarcodeProviderList.size() != 0) {
            Log.i("Barcode list","Barcode list for");
            for (BarcodeProvider provider:mBarcodeProviderList){
                if (provider.getAllowMatrixBarcode()!=null && provider.getAllowMatrixBarcode() &&
                        provider.getMatrixBarcodeAccount()!=null && !provider.getMatrixBarcodeAccount().isEmpty() &&
                        provider.getMatrixBarcodeBic()!=null && !provider.getMatrixBarcodeBic().isEmpty() &&
                        provider.getMatrixBarcodeAccount().equalsIgnoreCase(acc) &&
                        provider.getMatrixBarcodeBic().equalsIgnoreCase(bic)) {

                    Log.i("Bic and personal acc","Bic and personal acc "+mBarcodeProviderList.size());
                    return new BarcodeResultObject(provider,false);
                }
            }


        }
        Log.i("Barcode acc failed","Barcode acc failed "+mBarcodeProviderList.size());
        return new BarcodeResultObject(null,true);
    }


    /*---------------------------Block Barcode 2D Find recipient------------------------------------*/


    @Override
    public void saveInstanceState(Bundle outState) {
        // The category goes to StateManager rather than the Bundle and stays there until
        // destroyObject deletes it.
        StateManager.getInstance().setData(SAVE_QR_CATEGORY,mQrCategory);
        outState.putBoolean(SAVE_IS_ALLOW_LINEAR_BARCODE, isAllowLinearBarcode);
        outState.putString(SAVE_SCAN_CONTENT, mScanContent);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_QR_CATEGORY);
    }

    @Override
    public void detachView() {
        // Clears the category, the scan text and the disposable reference before the base class
        // detaches the view.
        mQrCategory = null;
        mScanContent = null;
        mDisposable=null;
        super.detachView();
    }

    @Override
    public void onEvent(Event event) {

        // Only events carrying this view's unique id are handled, matching the id sent in
        // loadQrCodeMenuRecipient.
        if(event.getClassUniqueId()==this.getMvpView().getClassUniqueDeviceId())
        switch (event.getEventType()) {
            case SUCCESS_REQUEST://OK
                EventSuccessRequestData data = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case Action.GET_BARCODE_PROVIDER_ACTION:{
                        undisposable(mDisposable);
                        if(mQrCategory==null){
                            getMvpView().completeProgressDialog();
                            getMvpView().showErrorDialog(FieldConverter.getString(R.string.message_universal_error));
                        }
                        else{
                            // Reads the freshly stored list from the data source manager. Types 0,
                            // 3 and 4 then restart the same chain that handleScanResult would have
                            // started, and other types match no case.
                            mBarcodeProviderList=getDataManager().getDataSourceManager().
                                    getBarcodeProviderList();
                            // A load that succeeds but leaves the list empty closes the dialog
                            // with the generic error, so the scan never waits forever.
                            if(mBarcodeProviderList==null || mBarcodeProviderList.size()==0){
                                getMvpView().completeProgressDialog();
                                getMvpView().showErrorDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            else{
                                switch (mQrCategory.getType()){

                                    case 0:{
                                        searchProvider(mScanContent);
                                    }break;
                                    case 3:{


                                        mDisposable=Utils.makeObservable(()->getQrContent(mScanContent)).subscribe(p->successParseQrContent(p,true), e -> error(e));
                                        addDisposable(mDisposable);

                                    }break;
                                    case 4:{

                                        mDisposable=Utils.makeObservable(()->getQrContent(mScanContent)).subscribe(p->successParseQrContent(p,false), e -> error(e));
                                        addDisposable(mDisposable);


                                    }break;
                                }
                            }
                        }
                    }break;

                }
                break;
            case FAIL_REQUEST://ERROR

                EventFailRequestData failRequest = (EventFailRequestData) event;


                switch (event.getActionCode()) {
                    case Action.GET_BARCODE_PROVIDER_ACTION: {
                        undisposable(mDisposable);
                        // A default error shows its message text, a request error shows its
                        // throwable, and the unauthorized and logout kinds close the dialog and
                        // hand control to the view.
                        switch (failRequest.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequest.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequest.getThrowable());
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
                    }break;

                }

        }

    }


}
