/*
 * Drives the ruble transfer screens under Robolectric, starting from the signed-in drawer. form()
 * walks from payments through "by requisites" to a chosen transfer kind and returns that form's
 * activity. The tests fill its fields with the Screens helpers, and payAndConfirm() picks the
 * source card, types the amount, submits and enters the SMS code until the success fragment shows.
 * Results are checked against the bank server's data: the card balance through balance(CARD), and
 * the newest entry of the client's "docs" array through lastDoc(). The one test that overwrites a
 * card balance puts the old value back in finally.
 */
package com.melrinia.rncbbeta.main.transfer.ruble;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.transfer.Screens.balance;
import static com.melrinia.rncbbeta.main.transfer.Screens.fillField;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: the kind of transfer by
 * requisites, then a transfer to an individual, to a legal entity and to the budget, each
 * confirmed by the code sent by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class RurTransferTest {

    /**
     * Card whose balance the tests read; the "•• 5678" label tapped in the card picker matches its
     * last four digits, so the card that pays and the balance checked are the same.
     */
    static final String CARD = "2200020010345678";

    /**
     * The server starts once for the whole class, so every test shares its state. Paying tests
     * therefore compare the balance before and after rather than against a fixed figure.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * Resolves a string resource to the label the UI shows, so tapText and fillField find fields
     * by the same wording the screen uses.
     */
    private static String text(int id) {
        return FieldConverter.getString(id);
    }

    /**
     * Main screen, payments, "by requisites", then the kind of transfer.
     */
    static Activity form(int kind) throws Exception {
        // Each step passes the screen it tapped on to Screens.next to get the screen that tap
        // opened. kind is the string resource of the transfer-type label; for example,
        // R.string.transfer_type_legal makes the method return the activity opened by tapping that
        // label.
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_payments);
        Activity payments = Screens.next(drawer);
        Screens.tapText(payments, text(R.string.payment_category_rur_transfer));
        Activity kinds = Screens.next(payments);
        // Fails here, before any field is filled, if the requisites item led somewhere other than
        // the type chooser.
        assertTrue(kinds instanceof SelectTransferTypeActivity);
        Screens.tapText(kinds, text(kind));
        return Screens.next(kinds);
    }

    private static JsonObject lastDoc() throws Exception {
        // The loop keeps only the last element, which is the most recently added document. If
        // "docs" is empty, last stays null and the next line throws.
        JsonElement last = null;
        for (JsonElement doc : ivanov().json().getAsJsonArray("docs")) last = doc;
        return last.getAsJsonObject();
    }

    /**
     * Source card, amount, next; then the code from the SMS; the success screen follows.
     */
    private static void payAndConfirm(Activity form, String amount) throws Exception {
        // Opens the source product chooser; the card is then picked by its masked tail.
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, amount);
        tap(form, R.id.btn_payment_next_step);
        Activity sms = Screens.next(form);
        assertTrue(sms instanceof RurTransferSmsActivity);
        // Types the code the server generated for the client's phone, so it matches what the
        // server expects.
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        // The success screen is a fragment inside the SMS activity rather than a new activity, so
        // the wait polls that activity's current screen for up to 10000 ms.
        AppStart.waitFor(() -> AppStart.screen(sms) instanceof RurTransferSuccessFragment, 10000);
    }

    @Test
    public void paysAnIndividualByRequisites() throws Exception {
        // Reading the balance first makes the later check a difference. For example, a balance of
        // 10000 must become 9700 after paying 300, within 0.001.
        double card = balance(CARD);
        Activity form = form(R.string.transfer_type_individual);
        assertTrue(form instanceof IndividualTransferActivity);
        fillField(form, text(R.string.transfer_purpose), "Возврат долга");
        fillField(form, text(R.string.transfer_FIO), "Петров Пётр Петрович");
        fillField(form, text(R.string.transfer_account), "40817810500000001234");
        fillField(form, text(R.string.transfer_BIC), "044525225");
        // Waits until the form shows the bank name it looked up from the BIC, so the payment is
        // only submitted once that lookup has answered.
        Screens.waitForText(form, "ПАО Сбербанк");
        payAndConfirm(form, "300");

        assertEquals(card - 300, balance(CARD), 0.001);
        JsonObject doc = lastDoc();
        assertEquals("EXECUTED", doc.get("stateCode").getAsString());
        // RCPT_NAME in the stored document must carry the full name typed into the form.
        assertEquals("Петров Пётр Петрович", doc.getAsJsonObject("content").get("RCPT_NAME").getAsString());
    }

    @Test
    public void paysALegalEntityByRequisites() throws Exception {
        double card = balance(CARD);
        Activity form = form(R.string.transfer_type_legal);
        assertTrue(form instanceof LegalTransferActivity);
        fillField(form, text(R.string.transfer_FIO_organization), "ООО Ромашка");
        fillField(form, text(R.string.transfer_TIN), "7701234567");
        fillField(form, text(R.string.transfer_account), "40702810900000001234");
        fillField(form, text(R.string.transfer_BIC), "044525225");
        fillField(form, text(R.string.transfer_CPR), "770101001");
        fillField(form, text(R.string.transfer_purpose), "Оплата по счёту 15");
        payAndConfirm(form, "1250");

        assertEquals(card - 1250, balance(CARD), 0.001);
        JsonObject content = lastDoc().getAsJsonObject("content");
        // The stored document's RCPT_INN must hold the TIN typed into the legal-entity form.
        assertEquals("7701234567", content.get("RCPT_INN").getAsString());
        assertEquals("EXECUTED", lastDoc().get("stateCode").getAsString());
    }

    @Test
    public void theVatOfASumNotYetWorkedOutAsksForTheSum() throws Exception {
        Activity form = form(R.string.transfer_type_legal);
        // Ticks the VAT box and sets the rate to 20 before any amount exists.
        tap(form, R.id.cb_nds);
        type(form, R.id.et_nds, "20");
        // the sum is typed on the keypad, and the VAT asked for before "=" or OK
        tap(form, R.id.et_amount_assignment);
        // "1000+200" is left as an unevaluated expression, so tapping "add VAT" must show the
        // error text in tv_nds instead of a computed VAT.
        typeOnKeyboard(form, "1000+200");
        View add = form.findViewById(R.id.tv_add_nds);
        // Scrolls the add-VAT view into the visible area so the tap lands on it.
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        tap(add);
        assertEquals(text(R.string.transfer_nds_amount_error), ((TextView) form.findViewById(R.id.tv_nds)).getText().toString());
    }

    /**
     * The budget form filled in for a property tax, with the recipient bank's BIC given.
     */
    private static Activity taxForm(String bic) throws Exception {
        // bic is a parameter so that one test can first submit a wrong BIC and then correct it.
        // The two lists are chosen by their full labels; the code before the dash, such as "13",
        // is what reaches the server.
        Activity form = form(R.string.transfer_type_budget);
        assertTrue(form instanceof BudgetTransferActivity);
        fillField(form, text(R.string.transfer_FIO_organization), "УФК по Республике Крым (ИФНС)");
        fillField(form, text(R.string.transfer_TIN), "9102000000");
        fillField(form, text(R.string.transfer_CPR), "910201001");
        fillField(form, text(R.string.transfer_account), "03100643000000017500");
        fillField(form, text(R.string.transfer_BIC), bic);
        fillField(form, text(R.string.transfer_purpose), "Налог на имущество физических лиц");
        Screens.pick(form, text(R.string.budget_creator), "13 - Физическое лицо");
        fillField(form, text(R.string.budget_kbk), "18210601020041000110");
        fillField(form, text(R.string.budget_okato), "35701000");
        Screens.pick(form, text(R.string.budget_basis), "ТП - Платежи текущего года");
        fillField(form, text(R.string.budget_period), "ГД.00.2023");
        return form;
    }

    @Test
    public void paysATaxToTheBudget() throws Exception {
        double card = balance(CARD);
        // This is the BIC the server accepts; the mistyped-BIC test corrects to the same value.
        Activity form = taxForm("043510123");
        payAndConfirm(form, "2100");

        assertEquals(card - 2100, balance(CARD), 0.001);
        JsonObject content = lastDoc().getAsJsonObject("content");
        // IS_CHARGE "1" marks the document as a budget payment. CHARGE_KBK and CHARGE_CREATOR must
        // echo the KBK field and the code of the chosen creator status.
        assertEquals("1", content.get("IS_CHARGE").getAsString());
        assertEquals("18210601020041000110", content.get("CHARGE_KBK").getAsString());
        assertEquals("13", content.get("CHARGE_CREATOR").getAsString());
        assertEquals("EXECUTED", lastDoc().get("stateCode").getAsString());
    }

    @Test
    public void aTaxGoesOnceAMistypedBicIsPutRight() throws Exception {
        // Starts with a BIC that differs from the accepted one only in its last digit.
        Activity form = taxForm("043510124");
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, "100");
        tap(form, R.id.btn_payment_next_step);
        // The first submission must end in the default error. After OK is tapped in that dialog's
        // window, the same form must accept the corrected BIC and open the SMS screen.
        Screens.waitForText(form, text(R.string.message_error_default));
        Screens.tapInWindows(form, R.id.btn_progress_error_ok);
        fillField(form, text(R.string.transfer_BIC), "043510123");
        tap(form, R.id.btn_payment_next_step);
        assertTrue(Screens.next(form) instanceof RurTransferSmsActivity);
    }

    @Test
    public void aBicNoBankHasIsRefused() throws Exception {
        double card = balance(CARD);
        Activity form = form(R.string.transfer_type_individual);
        fillField(form, text(R.string.transfer_purpose), "Возврат долга");
        fillField(form, text(R.string.transfer_FIO), "Петров Пётр Петрович");
        fillField(form, text(R.string.transfer_account), "40817810500000001234");
        // No bank on the server has this BIC.
        fillField(form, text(R.string.transfer_BIC), "044599999");
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, "300");
        tap(form, R.id.btn_payment_next_step);
        // the bank's data for the BIC is asked before the document; the server knows no such bank
        Screens.waitForText(form, text(R.string.message_error_default));
        // No activity was started from the form and the balance is unchanged, so no document went
        // out.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(card, balance(CARD), 0.001);
    }

    @Test
    public void aSaveTheServerRefusesForWantOfMoneyShowsWhy() throws Exception {
        Activity form = form(R.string.transfer_type_individual);
        fillField(form, text(R.string.transfer_purpose), "Возврат долга");
        fillField(form, text(R.string.transfer_FIO), "Петров Пётр Петрович");
        fillField(form, text(R.string.transfer_account), "40817810500000001234");
        fillField(form, text(R.string.transfer_BIC), "044525225");
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 4321");
        // the card was spent elsewhere after the app read its balance
        JsonObject virtual = ivanov().json().getAsJsonArray("cards").get(1).getAsJsonObject();
        double kept = virtual.get("balance").getAsDouble();
        virtual.addProperty("balance", 50.0);
        try {
            typeAmount(form, R.id.et_amount_assignment, "500");
            // The server refuses 500 against a balance of 50. The form must show the shortage
            // message, open no SMS screen and leave the balance at 50.
            Screens.tapBeforeTheBankAnswers(form, R.id.btn_payment_next_step);
            AppStart.waitFor(() -> "Недостаточно средств".equals(
                    ((TextView) form.findViewById(R.id.tv_amount_status)).getText().toString()), 10000);
            assertNull(shadowOf(form).getNextStartedActivity());
            assertEquals(50.0, virtual.get("balance").getAsDouble(), 0.001);
        } finally {
            // Puts the original balance back even when an assertion fails, because later tests
            // share this server.
            virtual.addProperty("balance", kept);
        }
    }
}
