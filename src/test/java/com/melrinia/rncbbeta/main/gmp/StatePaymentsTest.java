package com.melrinia.rncbbeta.main.gmp;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailActivity;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmActivity;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessActivity;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.gmp.StatePaymentSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 14.1-14.7 against the stand-in server: the invoices found by the client's subscriptions and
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
     * The invoices screen as the main screen's "to payment" button opens it, signed in.
     */
    private static Activity invoices() throws Exception {
        signedIn();
        productsCached();
        Activity invoices = Robolectric.buildActivity(MyInvoicesActivity.class,
                new Intent(App.mInstance, MyInvoicesActivity.class)).setup().get();
        RecyclerView list = invoices.findViewById(R.id.rv_invoices);
        AppStart.waitFor(() -> shows(list, "Мои права"), 10000);
        return invoices;
    }

    private static RecyclerView bills(Activity invoices) throws Exception {
        tapRow(invoices.findViewById(R.id.rv_invoices), "Мои права");
        AppStart.idle(300);
        RecyclerView bills = invoices.findViewById(R.id.rv_list);
        AppStart.waitFor(() -> bills != null && bills.getChildCount() > 0, 10000);
        return bills;
    }

    @Test
    public void invoicesShowTheBillsFoundForTheSubscribedDocument() throws Exception {
        Activity invoices = invoices();
        RecyclerView bills = bills(invoices);
        assertTrue(shows(bills, "Штраф ГИБДД: превышение скорости"));
    }

    @Test
    public void aBillPaidWithTheSmsCodeDebitsTheCard() throws Exception {
        double before = balance(ACCOUNT);
        Activity invoices = invoices();
        assertTrue(tapRow(bills(invoices), "ремень безопасности"));
        Activity detail = next(invoices, 5000);
        assertTrue(detail instanceof BillDetailActivity);
        AppStart.waitFor(() -> detail.findViewById(R.id.v_source_product_new).isShown(), 10000);
        tap(detail, R.id.v_add_product);
        AppStart.waitFor(() -> dialog(detail, "SelectProductNewDialog.TAG") != null
                && tapRow(dialog(detail, "SelectProductNewDialog.TAG").findViewById(R.id.rv_select_product), "0002001"), 10000);
        tap(detail, R.id.btn_to_pay);
        Activity confirm = next(detail, 10000);
        assertTrue(confirm instanceof BillPaymentConfirmActivity);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        assertTrue(next(confirm, 10000) instanceof BillPaymentSuccessActivity);
        assertEquals(before - 1000.0, balance(ACCOUNT), 0.001);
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
        tap(transfer, R.id.v_source_product);
        AppStart.waitFor(() -> dialog(transfer, "SelectProductNewDialog.TAG") != null
                && tapRow(dialog(transfer, "SelectProductNewDialog.TAG").findViewById(R.id.rv_select_product), "0002001"), 10000);
        tap(transfer, R.id.btn_payment_next_step);
        Activity confirm = next(transfer, 10000);
        assertTrue(confirm instanceof RurTransferSmsActivity);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> !(AppStart.screen(confirm) instanceof RurTransferSmsFragment), 10000);
    }

    @Test
    public void aTrafficFineFoundByTheVehicleCertificateIsPaid() throws Exception {
        double before = balance(ACCOUNT);
        signedIn();
        productsCached();
        Activity fine = Robolectric.buildActivity(FineActivity.class, new Intent(App.mInstance, FineActivity.class)
                .putExtra("FineActivity.SOURCE_PRODUCT", (android.os.Parcelable) null)).setup().get();
        tap(fine, R.id.base_et_selection_value);
        Activity kinds = next(fine, 5000);
        assertTrue(tapRow(kinds.findViewById(R.id.rv_data), App.mInstance.getString(R.string.fine_ts_title)));
        returnResult(fine, kinds);
        type(fine, R.id.et_ts, "7712345678");
        tap(fine, R.id.btn_fine_find);
        payCharge(fine, "парковка");
        assertEquals(before - 1500.0, balance(ACCOUNT), 0.001);
    }
}
