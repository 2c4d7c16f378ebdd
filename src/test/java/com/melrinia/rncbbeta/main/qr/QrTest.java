package com.melrinia.rncbbeta.main.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.returnResult;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start: a bill's QR code scanned in the automatic mode is matched, by the
 * payee's account and BIC, to a provider of the bank's barcode menu, and its payment form opens;
 * a bill naming an unknown payee becomes a transfer by requisites; a linear barcode is refused in
 * that mode.
 */
@RunWith(RobolectricTestRunner.class)
public class QrTest {

    private static final String ENERGY_BILL = "ST00012|Name=ГУП РК КРЫМЭНЕРГО|PersonalAcc=40602810540480000012"
            + "|BankName=РНКБ|BIC=043510607|CorrespAcc=30101810335100000607|PayeeINN=9102002300"
            + "|Sum=125050|persAcc=1234567890";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Main screen, "pay by QR", the automatic category: the scanner (the camera allowed earlier).
     */
    private static Activity[] scanner() throws Exception {
        shadowOf(App.mInstance).grantPermissions(Manifest.permission.CAMERA);
        DrawerMenuActivity drawer = signedIn();
        AppStart.waitFor(() -> drawer.findViewById(R.id.ll_checklist) != null, 10000);
        tap(drawer, R.id.ll_checklist);
        Activity categories = next(drawer, 5000);
        assertTrue(categories instanceof QrCategoryActivity);
        tapRow(categories.findViewById(R.id.rv_qr_category), FieldConverter.getString(R.string.data_qr_category_auto));
        Activity scan = next(categories, 5000);
        assertTrue(scan instanceof QrScanActivity);
        return new Activity[]{categories, scan};
    }

    /**
     * The scanner's decoded frame, handed to the screen as the scanner view does.
     */
    private static void scan(Activity scan, String text, BarcodeFormat format) throws Exception {
        ((QrScanActivity) scan).handleResult(new Result(text, null, null, format));
        AppStart.idle(300);
    }

    @Test
    public void billQrCodeOpensThePaymentOfTheProviderItNames() throws Exception {
        Activity[] screens = scanner();
        scan(screens[1], ENERGY_BILL, BarcodeFormat.QR_CODE);
        AppStart.waitFor(() -> screens[1].isFinishing(), 10000);
        returnResult(screens[0], screens[1]);

        Intent payment = shadowOf(screens[0]).getNextStartedActivity();
        assertEquals("com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity",
                payment.getComponent().getClassName());
        PaymentTypeContent content = payment.getParcelableExtra("PaymentExecuteActivity.PAYMENT_TYPE_CONTENT");
        assertEquals("r201", content.getRecipientName());
        boolean account = false;
        for (Prop prop : content.getPropList()) {
            account |= "persAcc".equals(prop.getFIELDNAME()) && "1234567890".equals(prop.getFIELDVALUE());
        }
        assertTrue("the bill's account number goes to the form", account);

        // the form fills the provider's account field, the one keyed by the bill's persAcc
        Activity form = Robolectric.buildActivity(PaymentExecuteActivity.class, payment).setup().get();
        EditText field = Screens.field(form, "Лицевой счёт");
        AppStart.waitFor(() -> "1234567890".equals(field.getText().toString()), 10000);
    }

    /**
     * A bill whose sum is written with a comma is refused with the generic error, and the scanner
     * stays open.
     */
    @Test
    public void aBillWhoseSumIsNoNumberIsRefused() throws Exception {
        Activity[] screens = scanner();
        scan(screens[1], ENERGY_BILL.replace("Sum=125050", "Sum=1250,50"), BarcodeFormat.QR_CODE);
        Screens.waitForText(screens[1], FieldConverter.getString(R.string.message_universal_error));
        assertTrue(!screens[1].isFinishing());
    }

    @Test
    public void unknownPayeeBecomesATransferByRequisitesAndALinearCodeIsRefused() throws Exception {
        Activity[] screens = scanner();
        scan(screens[1], "4600000000001", BarcodeFormat.EAN_13);
        assertTrue(shownTexts(screens[1]).contains(FieldConverter.getString(R.string.qr_scan_auto_detect_invalid)));
        assertTrue(!screens[1].isFinishing());

        scan(screens[1], "ST00012|Name=ИП Сидоров|PersonalAcc=40802810000000000001|BankName=Банк|BIC=043510607"
                + "|CorrespAcc=30101810335100000607|PayeeINN=910200000001|Sum=10000|Purpose=Оплата", BarcodeFormat.QR_CODE);
        AppStart.waitFor(() -> screens[1].isFinishing(), 10000);
        returnResult(screens[0], screens[1]);
        Intent transfer = shadowOf(screens[0]).getNextStartedActivity();
        assertTrue(transfer.getComponent().getClassName(), transfer.getComponent().getClassName().endsWith("TransferActivity"));
    }
}
