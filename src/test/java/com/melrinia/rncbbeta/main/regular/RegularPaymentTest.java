/*
 * Two flows of regular payments are checked against the client's docs on the server. In the first,
 * a payment made regular on the provider form must end up as a SCHEDULED document under its chosen
 * name, and the card balance must stay the same. In the second, a SCHEDULED document is put on the
 * server directly, found in the templates' regular tab, and deleted through the confirmation
 * dialog until the server no longer has it. scheduled(name) is the lookup both flows use, and the
 * static counter makes each schedule name unique.
 */
package com.melrinia.rncbbeta.main.regular;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessActivity;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.payment.PaymentTest.mtsForm;
import static com.melrinia.rncbbeta.main.transfer.Screens.balance;
import static com.melrinia.rncbbeta.main.transfer.Screens.fillField;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the app's start against the stand-in server: a payment made regular (its schedule
 * set on the regular payment screen), and the list of regular payments with a deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class RegularPaymentTest {

    /**
     * The counter makes each schedule name and seeded id distinct, because scheduled() matches
     * documents only by name.
     */
    private static long nextId = 9_700_000 + (System.nanoTime() % 100_000) * 10;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * Returns the first document whose content has a SCHEDULE_NAME equal to name, or null when
     * none matches. Documents without content are skipped.
     */
    private static JsonObject scheduled(String name) throws Exception {
        for (JsonElement e : ivanov().array("docs")) {
            JsonObject doc = e.getAsJsonObject();
            JsonObject content = doc.getAsJsonObject("content");
            if (content != null && content.has("SCHEDULE_NAME") && name.equals(content.get("SCHEDULE_NAME").getAsString())) return doc;
        }
        return null;
    }

    @Test
    public void makesAPaymentRegular() throws Exception {
        double card = balance("2200020010345678");
        String name = "Телефон мамы " + nextId++;
        Activity form = mtsForm();
        fillField(form, "Номер телефона", "9787778899");
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, "300");
        // The regular-payment toggle opens the schedule screen. A title and a repeat count of 6
        // are saved there before the form goes on.
        tap(form, R.id.ll_regular_payment);
        Screens.answer(form, schedule -> {
            assertTrue(schedule instanceof RegularPaymentActivity);
            type(schedule, R.id.et_regular_payment_title, name);
            type(schedule, R.id.et_regular_payment_repeat_count, "6");
            tap(schedule, R.id.action_regular_payment_save);
        });
        tap(form, R.id.btn_payment_next_step);
        Activity sms = Screens.next(form);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(Screens.next(sms) instanceof PaymentSuccessActivity);

        // The confirmed payment is stored as SCHEDULED with SCHEDULE set to "1" and is not
        // executed at once.
        JsonObject doc = scheduled(name);
        assertEquals("SCHEDULED", doc.get("stateCode").getAsString());
        assertEquals("1", doc.getAsJsonObject("content").get("SCHEDULE").getAsString());
        // Nothing is taken from the card when the schedule is confirmed.
        assertEquals(card, balance("2200020010345678"), 0.001);
    }

    @Test
    public void listsTheRegularPaymentsAndDeletesOne() throws Exception {
        long id = nextId++;
        String name = "Интернет " + id;
        // The seeded document already carries the full schedule fields, so the regular tab can
        // list it without the app having created it.
        ivanov().array("docs").add(JsonParser.parseString("{\"id\": " + id + ", \"type\": \"doc/struct_payment\", "
                + "\"stateCode\": \"SCHEDULED\", \"stateTime\": " + server().state().now() + ", \"content\": {"
                + "\"PAYMENT_CATEGORY\": \"c3\", \"PAYMENT_RCPT\": \"r301\", \"RCPT_NAME\": \"Домашний интернет\", "
                + "\"AMOUNT\": \"650.00\", \"CARD_NUMBER\": \"2200020010345678\", \"SCHEDULE\": \"1\", "
                + "\"SCHEDULE_NAME\": \"" + name + "\", \"SCHEDULE_DAY\": \"5\", \"SCHEDULE_MONTH_FROM\": \"1\", "
                + "\"SCHEDULE_YEAR_FROM\": \"2026\", \"SCHEDULE_MONTH_TILL\": \"12\", \"SCHEDULE_YEAR_TILL\": \"2026\", "
                + "\"PROPS\": [{\"FIELD_NAME\": \"CONTRACT\", \"FIELD_VALUE\": \"12345678\"}]}}").getAsJsonObject());

        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_templates);
        Activity templates = Screens.next(drawer);
        Screens.tapText(templates, getString(R.string.regular_payment_tab_title));
        // The delete icon is found inside the row that shows the schedule's name.
        tap(Screens.rowOf(templates, name).findViewById(R.id.iv_delete));
        AppStart.idle(200);
        // Deletion needs the OK in the confirmation dialog, which is looked for across windows.
        Screens.tapInWindows(templates, R.id.btn_dialog_ok);
        // The server-side lookup throws a checked Exception that the lambda cannot pass on, so it
        // is wrapped in an unchecked one. The check polls for up to 10 s until the document is
        // gone.
        AppStart.waitFor(() -> {
            try {
                return scheduled(name) == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        assertNull(scheduled(name));
    }

    /**
     * A short name for FieldConverter.getString, used to find the regular tab's title.
     */
    private static String getString(int id) {
        return com.melrinia.rncbbeta.utils.FieldConverter.getString(id);
    }
}
