package com.melrinia.rncbbeta.main.gmp;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmActivity;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessActivity;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailActivity;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesActivity;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentActivity;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.gmp.StatePaymentSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * State payments against the stand-in server: the invoices found by the client's subscriptions and
 * a bill paid from them, a charge found by its UIN, traffic fines and taxes found by a document and
 * paid, subscriptions to a document, and the documents of the bank's offices.
 */
@RunWith(RobolectricTestRunner.class)
public class StatePaymentsTest {

    /**
     * The client's current account in roubles, the product the payments are made from (the seeded
     * cards are credit cards, which the payment screens do not offer).
     */
    private static final long ACCOUNT = 6101;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * A screen opened with the extras its caller passes: the payment categories open the fine and
     * tax searches with the source product they hold (none when reached from the main screen);
     * nothing in the app opens the UIN search, which takes no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(App.mInstance, screen)).setup().get();
    }

    /**
     * From the start, signed in: the main screen's "to payment" button opens the invoices.
     */
    private static Activity invoices() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        AppStart.waitFor(() -> drawer.findViewById(R.id.ll_to_payment) != null, 10000);
        tap(drawer, R.id.ll_to_payment);
        Activity invoices = next(drawer, 5000);
        assertTrue(invoices instanceof MyInvoicesActivity);
        AppStart.waitFor(() -> shows(invoices.findViewById(R.id.rv_invoices), "Мои права"), 10000);
        return invoices;
    }

    private static RecyclerView bills(Activity invoices) throws Exception {
        tapRow(invoices.findViewById(R.id.rv_invoices), "Мои права");
        AppStart.idle(300);
        RecyclerView bills = invoices.findViewById(R.id.rv_list);
        AppStart.waitFor(() -> bills != null && bills.getChildCount() > 0, 10000);
        return bills;
    }

    /**
     * The bill's detail: paid from the current account, up to the screen asking for the code.
     */
    private static Activity payBill(Activity detail) throws Exception {
        assertTrue(detail instanceof BillDetailActivity);
        AppStart.waitFor(() -> detail.findViewById(R.id.v_source_product_new).isShown(), 10000);
        tap(detail, R.id.v_add_product);
        AppStart.waitFor(() -> dialog(detail, "SelectProductNewDialog.TAG") != null
                && tapRow(dialog(detail, "SelectProductNewDialog.TAG").findViewById(R.id.rv_select_product), "0002001"), 10000);
        tap(detail, R.id.btn_to_pay);
        Activity confirm = next(detail, 10000);
        assertTrue(confirm instanceof BillPaymentConfirmActivity);
        return confirm;
    }

    /**
     * A charge of the list, paid as the budget transfer it opens: from the current account,
     * confirmed with the code sent by SMS.
     */
    private static void payCharge(Activity search, String description) throws Exception {
        RecyclerView charges = search.findViewById(R.id.rv_charges);
        AppStart.waitFor(() -> tapRow(charges, description), 10000);
        Activity transfer = next(search, 5000);
        assertTrue(transfer instanceof BudgetTransferActivity);
        tap(transfer, R.id.v_add_product);
        AppStart.waitFor(() -> dialog(transfer, "SelectProductNewDialog.TAG") != null
                && tapRow(dialog(transfer, "SelectProductNewDialog.TAG").findViewById(R.id.rv_select_product), "0002001"), 10000);
        tap(transfer, R.id.btn_payment_next_step);
        Activity confirm = next(transfer, 10000);
        assertTrue(confirm instanceof RurTransferSmsActivity);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> !(AppStart.screen(confirm) instanceof RurTransferSmsFragment), 10000);
    }

    /**
     * The kind of search picked on the list screen that the search screen's selection field opens.
     */
    private static void pickKind(Activity search, int title) throws Exception {
        tap(search, R.id.base_et_selection_value);
        Activity kinds = next(search, 5000);
        assertTrue(tapRow(kinds.findViewById(R.id.rv_data), App.mInstance.getString(title)));
        returnResult(search, kinds);
    }

    private static JsonObject subscription(String value) throws Exception {
        for (JsonElement e : ivanov().array("gmpSubscriptions")) {
            JsonObject identifier = e.getAsJsonObject().getAsJsonObject("identifier");
            if (identifier.get("value").getAsString().equals(value)) return identifier;
        }
        return null;
    }

    @Test
    public void invoicesShowTheBillsFoundForTheSubscribedDocument() throws Exception {
        Activity invoices = invoices();
        View speeding = row(bills(invoices), "Штраф ГИБДД: превышение скорости");
        // a discounted bill reads its discounted sum to pay beside the crossed full sum
        assertEquals("250.00", ((TextView) speeding.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(((TextView) speeding.findViewById(R.id.tv_amount_full)).getText().toString().startsWith("500,00"));
    }

    @Test
    public void aBillIsPaidWithTheSmsCode() throws Exception {
        double before = balance(ACCOUNT);
        Activity invoices = invoices();
        assertTrue(tapRow(bills(invoices), "ремень безопасности"));
        Activity confirm = payBill(next(invoices, 5000));
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        assertTrue(next(confirm, 10000) instanceof BillPaymentSuccessActivity);
        assertEquals(before - 1000.0, balance(ACCOUNT), 0.001);
    }

    /**
     * A bill whose charge comes without a bank commission opens and goes on to its payment.
     */
    @Test
    public void aBillWithoutACommissionGoesToItsPayment() throws Exception {
        JsonObject charge = null;
        for (JsonElement e : server().state().data().getAsJsonObject("gmp").getAsJsonArray("charges")) {
            if (e.getAsJsonObject().get("description").getAsString().endsWith("превышение скорости")) charge = e.getAsJsonObject();
        }
        JsonElement commission = charge.remove("bankComissionAmount");
        try {
            Activity invoices = invoices();
            assertTrue(tapRow(bills(invoices), "превышение скорости"));
            payBill(next(invoices, 5000));
        } finally {
            charge.add("bankComissionAmount", commission);
        }
    }

    /**
     * A client with cards gets the product to pay from, not the notice that there is no card nor
     * the button of the bill's error.
     */
    @Test
    public void aBillDetailWithACardShowsNoNoCardNotice() throws Exception {
        Activity invoices = invoices();
        assertTrue(tapRow(bills(invoices), "ремень безопасности"));
        Activity detail = next(invoices, 5000);
        AppStart.waitFor(() -> detail.findViewById(R.id.v_source_product_new).isShown(), 10000);
        assertFalse(shownTexts(detail).contains(App.mInstance.getString(R.string.empty_card)));
        assertFalse(shownTexts(detail).contains("Хорошо"));
    }

    /**
     * The bank refuses the wrong code (the stand-in answers as the gateway does for a one-time
     * code, which the app, holding a session, takes for a lost session and leaves the screen):
     * nothing is paid and no success screen opens.
     */
    @Test
    public void aWrongSmsCodePaysNothing() throws Exception {
        double before = balance(ACCOUNT);
        Activity invoices = invoices();
        assertTrue(tapRow(bills(invoices), "превышение скорости"));
        Activity confirm = payBill(next(invoices, 5000));
        type(confirm, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(confirm, R.id.btn_code_confirm);
        String refusal = String.format(App.mInstance.getString(R.string.message_sms_token_invalid), "2");
        AppStart.waitFor(() -> confirm.isFinishing() || shownTexts(confirm).contains(refusal), 10000);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(before, balance(ACCOUNT), 0.001);
    }

    @Test
    public void aChargeFoundByItsUinIsPaid() throws Exception {
        double before = balance(ACCOUNT);
        signedIn();
        Activity uin = open(UinPaymentActivity.class, new Intent());
        type(uin, R.id.et_uin, "18810177190000222222");
        tap(uin, R.id.btn_next);
        Activity detail = next(uin, 10000);
        Activity confirm = payBill(detail);
        // the fine of 1000 is paid at its discounted 500 while the discount holds
        assertEquals("500.00", ((TextView) detail.findViewById(R.id.tv_amount_to_pay)).getText().toString());
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        assertTrue(next(confirm, 10000) instanceof BillPaymentSuccessActivity);
        assertEquals(before - 500.0, balance(ACCOUNT), 0.001);
        JsonArray docs = ivanov().array("docs");
        assertEquals("500.00", docs.get(docs.size() - 1).getAsJsonObject().getAsJsonObject("content").get("AMOUNT").getAsString());
    }

    /**
     * The button waits for a UIN of 20 or 25 characters; one the bank does not take as a UIN is
     * refused on the field and opens nothing.
     */
    @Test
    public void aMalformedUinIsRefused() throws Exception {
        signedIn();
        Activity uin = open(UinPaymentActivity.class, new Intent());
        type(uin, R.id.et_uin, "3221100000000077777");
        assertFalse(uin.findViewById(R.id.btn_next).isEnabled());
        type(uin, R.id.et_uin, "3221100000000077777A");
        assertTrue(uin.findViewById(R.id.btn_next).isEnabled());
        tap(uin, R.id.btn_next);
        AppStart.waitFor(() -> shownTexts(uin).contains(App.mInstance.getString(R.string.uin_payment_error)), 10000);
        assertNull(shadowOf(uin).getNextStartedActivity());
    }

    @Test
    public void aTrafficFineFoundByTheVehicleCertificateIsPaid() throws Exception {
        double before = balance(ACCOUNT);
        signedIn();
        Activity fine = open(FineActivity.class, new Intent().putExtra("FineActivity.SOURCE_PRODUCT", (Parcelable) null));
        pickKind(fine, R.string.fine_ts_title);
        type(fine, R.id.et_ts, "7712345678");
        tap(fine, R.id.btn_fine_find);
        payCharge(fine, "парковка");
        assertEquals(before - 1500.0, balance(ACCOUNT), 0.001);
    }

    /**
     * An empty field is refused on the screen; a document with no charges gets the bank's "none
     * found" and stays on the search.
     */
    @Test
    public void aFineSearchNeedsADocumentWithCharges() throws Exception {
        signedIn();
        Activity fine = open(FineActivity.class, new Intent().putExtra("FineActivity.SOURCE_PRODUCT", (Parcelable) null));
        pickKind(fine, R.string.fine_driver_document_title);
        tap(fine, R.id.btn_fine_find);
        assertTrue(shownTexts(fine).contains(App.mInstance.getString(R.string.error_empty_field)));

        type(fine, R.id.et_driver_ts, "9900000000");
        tap(fine, R.id.btn_fine_find);
        AppStart.waitFor(() -> shownTexts(fine).contains(App.mInstance.getString(R.string.charges_empty)), 10000);
        assertNull(fine.findViewById(R.id.rv_charges));
    }

    @Test
    public void aTaxFoundByTheInnIsPaid() throws Exception {
        double before = balance(ACCOUNT);
        signedIn();
        Activity taxes = open(TaxesActivity.class, new Intent().putExtra("TaxesActivity.SOURCE_PRODUCT", (Parcelable) null));
        pickKind(taxes, R.string.taxes_inn_title);
        type(taxes, R.id.et_inn, "910212345600");
        tap(taxes, R.id.btn_find);
        payCharge(taxes, "Налог на имущество");
        assertEquals(before - 1240.5, balance(ACCOUNT), 0.001);
    }

    @Test
    public void aSubscriptionToADriverLicenceIsAdded() throws Exception {
        Activity invoices = invoices();
        tap(invoices, R.id.btn_add_subscription);
        tap(invoices, R.id.btn_fine_identifier);
        type(invoices, R.id.et_driver_license, "7700 111222");
        type(invoices, R.id.et_name, "Права жены");
        tap(invoices, R.id.btn_save);
        AppStart.waitFor(() -> {
            try {
                return subscription("7700111222") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        assertEquals("driver_license", subscription("7700111222").get("type").getAsString());
        assertEquals("Права жены", subscription("7700111222").get("alias").getAsString());
    }

    /**
     * A twelve-digit INN whose check digits do not add up is marked on the field.
     */
    @Test
    public void aTaxSubscriptionMarksAnInnWithWrongCheckDigits() throws Exception {
        Activity invoices = invoices();
        tap(invoices, R.id.btn_add_subscription);
        tap(invoices, R.id.btn_tax_identifier);
        Activity tax = next(invoices, 5000);
        type(tax, R.id.et_inn, "910212345601");
        assertTrue(shownTexts(tax).contains(App.mInstance.getString(R.string.gmp_add_identifier_number_error)));
        type(tax, R.id.et_inn, "910212345600");
        assertFalse(shownTexts(tax).contains(App.mInstance.getString(R.string.gmp_add_identifier_number_error)));
    }

    @Test
    public void aSubscriptionIsDeletedFromTheList() throws Exception {
        JsonObject spare = new JsonObject();
        JsonObject identifier = new JsonObject();
        identifier.addProperty("id", 90);
        identifier.addProperty("clientId", 1001);
        identifier.addProperty("gmp", true);
        identifier.addProperty("alias", "Старое СТС");
        identifier.addProperty("type", "sts");
        identifier.addProperty("value", "7799000000");
        spare.add("identifier", identifier);
        ivanov().array("gmpSubscriptions").add(spare);

        Activity invoices = invoices();
        RecyclerView subscriptions = invoices.findViewById(R.id.rv_subscriptions);
        AppStart.waitFor(() -> row(subscriptions, "Старое СТС") != null, 10000);
        tap(row(subscriptions, "Старое СТС").findViewById(R.id.iv_delete_subscription));
        AppStart.waitFor(() -> row(subscriptions, "Старое СТС") == null, 10000);
        assertNull(subscription("7799000000"));
    }

    @Test
    public void officeDocumentsOfThePeriodAreListed() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 10);
        assertTrue(AppStart.screen(drawer) instanceof BboFragment);
        RecyclerView list = drawer.findViewById(R.id.rv_list);
        AppStart.waitFor(() -> shows(list, "Взнос наличных") && shows(list, "Выписка по счёту"), 10000);

        tap(drawer, R.id.btn_filter);
        tap(drawer, R.id.rb_week);
        tap(drawer, R.id.btn_accept);
        RecyclerView filtered = drawer.findViewById(R.id.rv_list);
        AppStart.waitFor(() -> shows(filtered, "Выписка по счёту"), 10000);
        assertFalse("a document of 50 days ago is outside the week", shows(filtered, "Взнос наличных"));
    }
}
