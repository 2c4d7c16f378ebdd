/*
 * Declares the two halves of the provider payment screen's MVP pair. The presenter drives View
 * through field, amount, product, navigation and progress calls. View hands the user's actions and
 * chosen values back to Presenter. The link is typed through IBaseMvpPresenter's View parameter.
 */
package com.melrinia.rncbbeta.main.payment.paymentexecute;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentField;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.main.payment.fields.PaymentBaseField;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contract between the provider payment screen and its presenter: the view builds one field view
 * per provider field and checks what it can locally, the presenter loads the fields, checks them
 * with the server, saves the document and opens the confirmation.
 */
public interface IPaymentExecuteContract {

    interface View extends IBaseMvpProgressView {
        void initView(int amount, boolean isCreateRegularMode, String templateText);

        void initPaymentProvider(PaymentProvider provider);

        /**
         * key identifies the field in the form, and getBaseFieldByKey and setErrorField take the
         * same int.
         */
        void initPaymentField(UserProfile user, ProviderField field, Prop prop, int key, int paymentType);

        void initProductData(BaseProduct baseProduct);

        void initCommissionValue(String value);

        void addField(PaymentBaseField baseField);

        void clearFields();

        /**
         * Returns the field view at the given position in the form, or null if there is none.
         */
        PaymentBaseField getBaseFieldByKey(int key);

        /**
         * Returns a list of Prop, the type that paymentRequest takes together with the amount.
         */
        ArrayList<Prop> getAllSaveStateFields();

        void setErrorField(int key, String error);

        void errorAmount(boolean enable, String message);

        void setAmount(String amount);

        /**
         * Unlike the presenter's checkAmount, this one receives the provider and the product to
         * check against, plus two flags for where the check came from.
         */
        boolean checkAmount(PaymentProvider provider, BaseProduct baseProduct, boolean isByButton, boolean isQr);

        void checkPaymentProps(ArrayList<PaymentField> paymentFields);

        void showProductEmptyError(boolean enable);

        void enablePaymentButton(boolean enable);

        void enableQrButton(boolean enable);

        void enableQrScan(boolean enable);

        void showQrScanScreen(boolean isLinearBarcodeAllow);

        void showSelectEnumScreen(String screenTitle);

        void showSelectDateScreen();

        void showContactBookScreen();

        void showSelectProductView(BaseProduct baseProduct);

        void openRegularPaymentScreen(RegularPaymentData data);

        void showRegularPaymentData(RegularPaymentData regularPaymentData);

        void openConfirmScreen();

        void paymentSuccess();
    }

    /**
     * Typed to View through IBaseMvpPresenter, so an implementation can call any View method
     * above.
     */
    interface Presenter extends IBaseMvpPresenter<View> {
        void initOptionMenu(boolean isCreateOptionMenu);

        void loadPaymentData();

        void initQrScanMenuItem();

        void loadBarcodeProviders();

        void addField(String method, int position);

        /**
         * The field key passed to openSelectScreen, openSelectDateScreen and openContactBookScreen
         * is not repeated in setSelectEnum, setSelectedDate or setPhoneNumber. The presenter
         * therefore has to keep the key until the chosen value comes back.
         */
        void openSelectScreen(String fieldKey, String fieldTitle, List<EnumItems> enumList);

        void openSelectDateScreen(String fieldKey);

        void openContactBookScreen(String fieldKey);

        void setSelectEnum(EnumItems selectedEnum);

        void setSelectedDate(Date selectedDate);

        void setPhoneNumber(String phone);

        void setAmount(String amount);

        void payment();

        /**
         * Both checks return their result as a boolean. checkAmount also takes whether the form
         * should scroll to the amount.
         */
        boolean checkOtherField();

        boolean checkAmount(boolean scrollToAmount);

        void paymentRequest(String amount, ArrayList<Prop> propList);

        /**
         * Receives one field's key together with its current Prop value.
         */
        void checkField(String fieldKey, Prop prop);

        void openSelectProductView();

        void setSelectedProduct(BaseProduct selectedProduct);

        void setQrScanResult(QrScanResult qrScanResult);

        void showRegularPaymentScreen();

        void setRegularPaymentData(RegularPaymentData regularPaymentData);
    }
}
