package com.melrinia.rncbbeta.managers;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.fine.DriverDocumentFine;
import com.melrinia.rncbbeta.dataclasses.fine.TsFine;
import com.melrinia.rncbbeta.dataclasses.fine.UinFine;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.dataclasses.taxes.InnTaxes;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.store.StoreHelper;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Data of the running app session: the access token of the signed-in client (kept in memory
 * only, so every start signs in again), whether the update prompt was shown, and the fixed lists
 * the screens pick from (drawer menu, QR categories, search document types, budget payment
 * codes, statement categories).
 */
@Singleton
public class AppDataManager {

    private final StoreHelper mStoreHelper;
    private AccessToken mAccessToken;
    private boolean mUpdateDialogShown;

    @Inject
    public AppDataManager(StoreHelper storeHelper) {
        mStoreHelper = storeHelper;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Ends the session: the token is dropped.
     */
    public void logout() {
        mAccessToken = null;
    }

    public boolean isUpdateDialogShown() {
        return mUpdateDialogShown;
    }

    public void setUpdateDialogShown(boolean updateDialogShown) {
        mUpdateDialogShown = updateDialogShown;
    }

    /**
     * The drawer: a header, the screens open to the client (all of them once signed in, the
     * public ones before), the logout item when signed in, and the version footer.
     *
     * @param hideExceptionsForDisabledOfferta false when card-to-card transfers are rolled back
     *                                         (AppInfo.isRollbackP2p): its item is left out
     */
    public ArrayList<MenuData> getMenuList(boolean hideExceptionsForDisabledOfferta) {
        boolean isAuthorized = mAccessToken != null;
        ArrayList<MenuData> menu = new ArrayList<>();
        menu.add(new MenuData(0, null, null, MenuData.HEADER_TYPE));
        menu.add(item(MenuData.MAIN, R.string.drawer_menu_main));
        if (isAuthorized) {
            menu.add(item(MenuData.MY_PRODUCT, R.string.data_menu_my_products));
            menu.add(item(MenuData.USER_PROFILE, R.string.data_menu_user_profile));
        }
        if (hideExceptionsForDisabledOfferta) {
            menu.add(item(MenuData.MONEY_SEND, R.string.data_menu_money_send));
        }
        if (isAuthorized) {
            menu.add(item(MenuData.MY_DOCS, R.string.data_menu_my_docs));
            menu.add(item(MenuData.REFERENCES, R.string.data_menu_references));
        }
        menu.add(item(MenuData.CREDIT_REQUEST, R.string.data_menu_credit_request));
        menu.add(item(MenuData.BRANCHES_ATM, R.string.data_menu_atm));
        menu.add(new MenuData(0, null, null, MenuData.SEPARATOR_TYPE));
        menu.add(item(MenuData.SUPPORT, R.string.drawer_menu_help));
        menu.add(item(MenuData.FAQ, R.string.data_menu_faq));
        if (isAuthorized) {
            menu.add(item(MenuData.SETTINGS, R.string.data_menu_settings));
            menu.add(item(MenuData.LOGOUT, R.string.data_menu_logout));
        }
        menu.add(new MenuData(MenuData.APP_VERSION, null, null, 3));
        return menu;
    }

    private static MenuData item(int id, int titleRes) {
        String title = FieldConverter.getString(titleRes);
        return new MenuData(id, title, title, MenuData.ITEM_TYPE);
    }

    /**
     * What a QR or bar code may be scanned for; the QrCategory type tells the scanner how to read
     * it.
     */
    public ArrayList<QrCategory> getQrCategoryList() {
        ArrayList<QrCategory> categories = new ArrayList<>();
        categories.add(new QrCategory(QrCategory.AUTO, R.drawable.ic_qr_payment, FieldConverter.getString(R.string.data_qr_category_auto)));
        categories.add(new QrCategory(QrCategory.FINE, R.drawable.ic_fine_category_new, FieldConverter.getString(R.string.data_qr_category_fine)));
        categories.add(new QrCategory(QrCategory.TAX, R.drawable.ic_template_rub, FieldConverter.getString(R.string.data_qr_category_tax)));
        categories.add(new QrCategory(QrCategory.RUBLE, R.drawable.ic_ruble_category, FieldConverter.getString(R.string.data_qr_category_ruble)));
        return categories;
    }

    /**
     * Documents by which tax charges are searched.
     */
    public ArrayList<BaseChargeObject> getTaxesDocumentType() {
        ArrayList<BaseChargeObject> types = new ArrayList<>();
        types.add(new UinTaxes());
        types.add(new InnTaxes());
        return types;
    }

    /**
     * Documents by which traffic fines are searched.
     */
    public ArrayList<BaseChargeObject> getFineDocumentType() {
        ArrayList<BaseChargeObject> types = new ArrayList<>();
        types.add(new UinFine());
        types.add(new DriverDocumentFine());
        types.add(new TsFine());
        return types;
    }

    /**
     * Payer status codes of a budget payment (field 101).
     */
    public ArrayList<SelectionType> getSenderStatus() {
        return selectionList(R.array.data_sender_status, SelectionType.SENDER_STATUS, 0);
    }

    /**
     * Kinds of the payer's identity document that may stand for the tax number.
     */
    public ArrayList<SelectionType> getIdentifierValue() {
        return selectionList(R.array.data_identifier_value, SelectionType.TYPE_IDENTIFIER, 0);
    }

    /**
     * Payment basis codes of tax payments (field 106), under their header.
     */
    public ArrayList<SelectionType> getBasisOfTaxPayment() {
        return selectionList(R.array.data_basis_of_tax_payment, SelectionType.BASIS_OF_PAYMENT, R.string.data_basis_of_tax_payment);
    }

    /**
     * Payment basis codes of customs payments (field 106), under their header.
     */
    public ArrayList<SelectionType> getBasisOfCustomsPayment() {
        return selectionList(R.array.data_basis_of_customs_payment, SelectionType.BASIS_OF_PAYMENT, R.string.data_basis_of_customs_payment);
    }

    /**
     * Each array item reads "code - meaning"; the code becomes the key, the whole text the value.
     */
    private static ArrayList<SelectionType> selectionList(int arrayRes, int typeSelected, int headerRes) {
        ArrayList<SelectionType> list = new ArrayList<>();
        if (headerRes != 0) {
            SelectionType header = new SelectionType(null, FieldConverter.getString(headerRes));
            header.setType(SelectionType.TYPE_HEADER);
            header.setTypeSelected(typeSelected);
            list.add(header);
        }
        for (String item : FieldConverter.getStringArray(arrayRes)) {
            SelectionType selectionType = new SelectionType(item.split(" ")[0], item);
            selectionType.setTypeSelected(typeSelected);
            list.add(selectionType);
        }
        return list;
    }

    /**
     * Statement categories by MCC: the two arrays paired by index into code -> category.
     */
    public HashMap<String, String> getExtractTypeData() {
        HashMap<String, String> extractTypes = new HashMap<>();
        String[] arrayId = FieldConverter.getStringArray(R.array.type_extract_id);
        String[] arrayTypes = FieldConverter.getStringArray(R.array.type_extract_type);
        for (int i = 0; i < arrayId.length; i++) {
            extractTypes.put(arrayId[i], arrayTypes[i]);
        }
        return extractTypes;
    }
}
