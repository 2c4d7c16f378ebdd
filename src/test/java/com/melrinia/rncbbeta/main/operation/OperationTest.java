/*
 * Each test puts its records straight into the signed-in client's data on the server through
 * ivanov(), then walks the app from signedIn() to the history and finds them by the amount the
 * list shows, with a comma before the kopecks. The server starts once for the class, and touch
 * mode is set again before each test. Record dates are derived from server().state().now() rather
 * than the device clock, so the default period and the year filter are measured against the
 * server's own time. The ids and transfer references come from one static counter shared by all
 * tests.
 */
package com.melrinia.rncbbeta.main.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailActivity;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: the operation history (the
 * bank's documents and the card-to-card transfers of the period, a wider period by the filter)
 * and an operation's detail with its receipt and a repeat.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {

    /**
     * One day in milliseconds, 86,400,000. The 24L keeps the product long, because 200 days is
     * 17,280,000,000 ms, which is past the int range.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * For a non-negative clock reading, the counter starts between 9,600,000 and 10,599,990 on a
     * multiple of ten. Each new bill id or transfer reference takes the next value.
     */
    private static long nextId = 9_600_000 + (System.nanoTime() % 100_000) * 10;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * An executed payment to the power company kept by the server, paid the given days ago.
     */
    public static long paidBill(String amount, int daysAgo) throws Exception {
        // The same id is used as the document's id and as its NUM_DOC.
        long id = nextId++;
        // The record is an executed payment timed daysAgo days before the server's now. For
        // example, daysAgo 200 places it 17,280,000,000 ms back. The amount goes in with a decimal
        // point, while the list shows it with a comma.
        ivanov().array("docs").add(JsonParser.parseString("{\"id\": " + id + ", \"type\": \"doc/struct_payment\", "
                + "\"stateCode\": \"EXECUTED\", \"stateTime\": " + (server().state().now() - daysAgo * DAY) + ", \"content\": {"
                + "\"NUM_DOC\": \"" + id + "\", \"PAYMENT_CATEGORY\": \"c2\", \"PAYMENT_RCPT\": \"r201\", \"RCPT_NAME\": \"Крымэнерго\", "
                + "\"AMOUNT\": \"" + amount + "\", \"CURRENCY\": \"RUR\", \"CARD_NUMBER\": \"2200020010345678\", \"CARD_TYPE\": \"MIR Classic\", "
                + "\"PROPS\": [{\"FIELD_NAME\": \"ACCOUNT\", \"FIELD_VALUE\": \"1234567890\"}]}}").getAsJsonObject());
        return id;
    }

    static Activity history() throws Exception {
        // Signs in, taps the history item, and checks that the next screen is the operation list.
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_history);
        Activity history = Screens.next(drawer);
        assertTrue(history instanceof OperationListActivity);
        return history;
    }

    @Test
    public void showsTheClientsPaymentsAndCardTransfers() throws Exception {
        // Both records are dated at the server's now, so both fall inside the list's default
        // period.
        paidBill("777.13", 0);
        JsonObject p2p = new JsonObject();
        p2p.addProperty("card_number_sender", "2200020010345678");
        p2p.addProperty("card_number_recipient", "4276380012345678");
        p2p.addProperty("amount", "512.34");
        p2p.addProperty("commission", "0");
        p2p.addProperty("origRefNumber", "R" + nextId++);
        p2p.addProperty("title", "Перевод с карты на карту");
        // Locale.ROOT keeps the formatted date in plain digits whatever the device locale is.
        p2p.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(server().state().now()));
        // A card-to-card transfer lives in its own p2pHistory array, apart from the bank's docs.
        // The list must therefore merge both sources to show the two rows.
        ivanov().array("p2pHistory").add(p2p);

        Activity history = history();
        Screens.rowOf(history, "777,13");
        Screens.rowOf(history, "512,34");
    }

    @Test
    public void aWiderPeriodFindsAnOlderPayment() throws Exception {
        // 200 days back is outside the default period but inside the year filter.
        paidBill("432.19", 200);
        Activity history = history();
        // The pause lets the list load first. Otherwise the absence check below could pass only
        // because nothing is shown yet.
        AppStart.idle(1000);
        assertTrue(!shownTexts(history).contains("432,19"));

        tap(history, R.id.tv_open_filter);
        // The filter screen is handled inside answer. Choosing the year and accepting widens the
        // period, and then the older row appears.
        Screens.answer(history, filter -> {
            tap(filter, R.id.btn_year_filter);
            tap(filter, R.id.tv_accept);
        });
        Screens.rowOf(history, "432,19");
    }

    @Test
    public void theDetailSharesTheReceiptAndRepeatsThePayment() throws Exception {
        // the public folders lie in the external storage, as on a phone (the receipt goes to Download)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        paidBill("655.55", 0);
        Activity history = history();
        // Tapping the row opens the payment's detail screen.
        tap(Screens.rowOf(history, "655,55"));
        Activity detail = Screens.next(history);
        assertTrue(detail instanceof OperationDetailActivity);
        // The detail shows the account from the bill's PROPS and the payee name.
        Screens.waitForText(detail, "1234567890");
        Screens.waitForText(detail, "Крымэнерго");

        tap(detail, R.id.action_share);
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] shared = new Intent[1];
        try {
            // The loop polls for up to 10 s until sharing starts an activity. On timeout, the
            // AssertionError is replaced by one that lists what the screen shows.
            Screens.await(() -> (shared[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("nothing shared; shown: " + shownTexts(detail));
        }
        // The receipt is offered through the system chooser, not sent to one fixed app.
        assertEquals(Intent.ACTION_CHOOSER, shared[0].getAction());

        // The retry button is searched for across the app's windows, and it opens the payment form
        // again with the same payee.
        Screens.tapInWindows(detail, R.id.btn_operation_retry);
        Activity again = Screens.next(detail);
        assertTrue(again instanceof PaymentExecuteActivity);
        Screens.waitForText(again, "Крымэнерго");
    }
}
