/*
 * Robolectric tests of payment templates, run against a bank server that is started once per
 * class. A template is either made through a full payment (a form from PaymentTest, an SMS code,
 * then the success screen) or written as JSON straight into the client's templates array in server
 * state. template() finds a template by its name. Names get a numeric suffix from nextId, which
 * starts from a nanoTime-derived base and rises with each use, so templates left by earlier tests
 * never match. Screens supplies the waiting, window and popup helpers.
 */
package com.melrinia.rncbbeta.main.templates;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessActivity;
import com.melrinia.rncbbeta.main.templates.main.TemplatesActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.payment.PaymentTest.mtsForm;
import static com.melrinia.rncbbeta.main.transfer.Screens.fillField;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the app's start against the stand-in server: a payment saved as a
 * template from its success screen, and the templates list: a template used, renamed, deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * Base for unique ids and names. For example, nanoTime ending in 12345 gives 9_800_000 +
     * 123_450 = 9_923_450, and each use then adds one.
     */
    private static long nextId = 9_800_000 + (System.nanoTime() % 100_000) * 10;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * Returns the first template whose name equals the argument, or null when none does.
     */
    private static JsonObject template(String name) throws Exception {
        for (JsonElement e : ivanov().array("templates")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A payment template of the client kept by the server, as a saved payment leaves it.
     */
    private static String mtsTemplate() throws Exception {
        // The same id serves the template and its document.
        long id = nextId++;
        String name = "Телефон " + id;
        // Built by string concatenation, so a name containing a double quote would break the JSON.
        // The ACCOUNT value in PROPS is what the open test expects in the phone field, and the
        // payment recipient is r101.
        JsonObject template = JsonParser.parseString("{\"id\": " + id + ", \"name\": \"" + name + "\", "
                + "\"docType\": \"struct_payment\", \"rcptName\": \"МТС\", \"document\": {\"id\": " + id + ", "
                + "\"type\": \"doc/struct_payment\", \"stateCode\": \"TEMPLATE\", \"content\": {"
                + "\"PAYMENT_CATEGORY\": \"c1\", \"PAYMENT_RCPT\": \"r101\", \"RCPT_NAME\": \"МТС\", \"AMOUNT\": \"50.00\", "
                + "\"CARD_NUMBER\": \"2200020010345678\", "
                + "\"PROPS\": [{\"FIELD_NAME\": \"ACCOUNT\", \"FIELD_VALUE\": \"9784445566\"}]}}}").getAsJsonObject();
        // Added straight to server state; the app sees it when the templates screen loads its
        // list.
        ivanov().array("templates").add(template);
        return name;
    }

    private static Activity templatesScreen() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        // tapWhenShown waits for the drawer item before tapping it.
        Screens.tapWhenShown(drawer, R.id.ll_templates);
        Activity templates = Screens.next(drawer);
        assertTrue(templates instanceof TemplatesActivity);
        return templates;
    }

    private static void menu(Activity templates, String name, String item) throws Exception {
        // Taps the row's functions icon, waits 300 ms for the popup to show, then picks the popup
        // item by its text.
        tap(Screens.rowOf(templates, name).findViewById(R.id.iv_item_template_functions));
        AppStart.idle(300);
        Screens.tapPopupItem(item);
    }

    @Test
    public void savesAPaidPaymentAsATemplate() throws Exception {
        Activity form = mtsForm();
        fillField(form, "Номер телефона", "9781112233");
        tap(form, R.id.v_add_product);
        // The source card is chosen by its masked ending as shown on the form.
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, "50");
        tap(form, R.id.btn_payment_next_step);
        Activity sms = Screens.next(form);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        Activity success = Screens.next(sms);
        assertTrue(success instanceof PaymentSuccessActivity);

        tap(success, R.id.ll_create_template);
        Activity create = Screens.next(success);
        assertTrue(create instanceof CreateTemplateActivity);
        String name = "Мой МТС " + nextId++;
        type(create, R.id.et_template_name, name);
        tap(create, R.id.btn_template_save);
        // Polls server state until the saved template appears; template() throws a checked
        // exception, so it is rethrown unchecked inside the lambda.
        AppStart.waitFor(() -> {
            try {
                return template(name) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        // The saved template must keep the payment's docType, recipient r101 and the typed phone
        // number in PROPS.
        JsonObject content = template(name).getAsJsonObject("document").getAsJsonObject("content");
        assertEquals("struct_payment", template(name).get("docType").getAsString());
        assertEquals("r101", content.get("PAYMENT_RCPT").getAsString());
        assertTrue(content.get("PROPS").toString().contains("9781112233"));
    }

    @Test
    public void aTemplateOpensItsPaymentFilledIn() throws Exception {
        String name = mtsTemplate();
        Activity templates = templatesScreen();
        Screens.tapText(templates, name);
        Activity form = Screens.next(templates);
        assertTrue(form instanceof PaymentExecuteActivity);
        AppStart.waitFor(() -> {
            try {
                // Compares digits only, since the field may show the number formatted; the catch
                // returns false while the field is not yet there.
                return Screens.field(form, "Номер телефона").getText().toString().replaceAll("\\D", "").endsWith("9784445566");
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        Screens.waitForText(form, "МТС");
    }

    @Test
    public void renamesAndDeletesATemplate() throws Exception {
        String name = mtsTemplate();
        // A reference to the object in server state. The wait below relies on the server renaming
        // that same object in place.
        JsonObject kept = template(name);
        Activity templates = templatesScreen();
        menu(templates, name, "Переименовать");
        // The rename dialog is searched for across all windows, not only the activity's own view
        // tree.
        EditText newName = (EditText) Screens.inWindows(templates, R.id.et_template_name);
        newName.setText(name + " дом");
        Screens.tapInWindows(templates, R.id.btn_dialog_ok);
        AppStart.waitFor(() -> kept.get("name").getAsString().equals(name + " дом"), 10000);

        // The list must show the new name before its menu can be opened by that name.
        Screens.waitForText(templates, name + " дом");
        menu(templates, name + " дом", "Удалить");
        Screens.tapInWindows(templates, R.id.btn_dialog_ok);
        AppStart.waitFor(() -> {
            try {
                return template(name + " дом") == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        // The old name must be gone as well, so the rename did not leave a copy behind.
        assertNull(template(name));
        assertNotNull(kept);
    }
}
