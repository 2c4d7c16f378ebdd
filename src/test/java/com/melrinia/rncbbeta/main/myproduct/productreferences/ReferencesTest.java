/*
 * Robolectric tests for the references screen reached from drawer item 12. They cover the list of
 * references received, ordering one for a chosen product, opening, downloading and removing a
 * received one, and sharing it. Received references are letters in ivanov()'s "letters" array.
 * testLetter appends one with a unique id and subject, so each test finds its own row.
 * myReferences waits for the card and account lists and then for a given text in the received
 * list, and orderForm continues from there through the kinds list to a kind's form. Outcomes are
 * checked in the server data (letter count, subject, "readed", "removedLetters"), in the Downloads
 * directory and in the intents started.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.melrinia.rncbbeta.main.myproduct.ProductSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bank's references from the drawer's "My references" on a bound device against
 * the stand-in server: the references received, ordering one, opening and removing a received
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferencesTest {

    /**
     * Runs once before any test, so signedIn always finds the server up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * A letter of the bank with a reference attached that only the calling test uses.
     */
    private static JsonObject testLetter(long id, String subject) throws Exception {
        // Time comes from the server's own clock, so the letter's date and stateTime agree with
        // the server's notion of now.
        long now = server().state().now();
        JsonObject content = new JsonObject();
        // The id is zero-padded to 11 digits: id 9301 gives " (№ 00000009301)" after the subject.
        content.addProperty("SUBJ_LETTER", subject + String.format(Locale.ROOT, " (№ %011d)", id));
        // The pattern and Locale.ROOT keep the date format independent of the device's locale.
        content.addProperty("DATE_DOC", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(now)));
        content.addProperty("NUM_DOC", String.valueOf(id));
        content.addProperty("SENDER", "Банк");
        content.addProperty("LETTER_BODY", subject);
        JsonObject attachment = new JsonObject();
        // The attachment id is id × 10 + 1, for example 93011 for letter 9301, so each letter's
        // attachment id differs.
        attachment.addProperty("id", id * 10 + 1);
        JsonArray attachments = new JsonArray();
        attachments.add(attachment);
        JsonObject letter = new JsonObject();
        letter.addProperty("id", id);
        letter.addProperty("type", "letter");
        letter.addProperty("stateCode", "DELIVERED");
        letter.addProperty("stateTime", now);
        // Starts unread (0); the read-then-remove test waits for this field to become 1.
        letter.addProperty("readed", 0);
        letter.addProperty("attachmentsCount", 1);
        letter.add("attachments", attachments);
        letter.add("content", content);
        // Appended to the server's live array and returned as the same object, so tests can watch
        // the fields the server later changes on it.
        ivanov().array("letters").add(letter);
        return letter;
    }

    /**
     * My references (drawer item 12) with the references received loaded.
     */
    private static DrawerMenuActivity myReferences(String shown) throws Exception {
        DrawerMenuActivity drawer = signedIn();
        // the kinds offered are those of the products the main screen has loaded
        waitUntil(() -> dataManager().getDataSourceManager().getCardList() != null
                && dataManager().getDataSourceManager().getAccountList() != null, 10000);
        openMenu(drawer, 12);
        // Checks that drawer item 12 shows the references fragment and not some other screen.
        assertTrue(AppStart.screen(drawer) instanceof MyReferencesFragment);
        // The received list counts as loaded once it shows the given text.
        waitUntil(() -> drawer.findViewById(R.id.rv_ready_references) != null
                && listTexts(drawer.findViewById(R.id.rv_ready_references)).contains(shown), 10000);
        return drawer;
    }

    /**
     * The order form of the reference kind with this name.
     */
    private static Activity orderForm(String kind) throws Exception {
        // "Справка о наличии счетов" among the received references is used as the sign that the
        // screen has loaded.
        DrawerMenuActivity drawer = myReferences("Справка о наличии счетов");
        tap(drawer, R.id.tv_order_reference);
        Activity kinds = next(drawer, 5000);
        assertTrue(kinds instanceof OrderReferenceActivity);
        RecyclerView list = kinds.findViewById(R.id.rv_references);
        waitUntil(() -> listTexts(list).contains(kind), 10000);
        tapRow(list, kind);
        Activity form = next(kinds, 5000);
        assertTrue(form instanceof OrderReferenceDetailActivity);
        waitUntil(() -> form.findViewById(R.id.ll_order_reference_content).getVisibility() == View.VISIBLE, 10000);
        return form;
    }

    // 6.6
    @Test
    public void myReferencesListsTheReferencesReceived() throws Exception {
        DrawerMenuActivity drawer = myReferences("Справка о наличии счетов");
        assertTrue(listTexts(drawer.findViewById(R.id.rv_ready_references)).contains("Выписка по карте за период"));
    }

    // 6.7
    @Test
    public void anOrderedReferenceComesAsALetter() throws Exception {
        // Counted first; a successful order must add exactly one letter.
        int letters = ivanov().array("letters").size();
        Activity form = orderForm("Справка о наличии счетов");
        tap(form, R.id.rl_select_product);
        RecyclerView products = (RecyclerView) dialogView(form, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Текущий счёт"), 5000);
        tapRow(products, "Текущий счёт");
        tap(form, R.id.btn_order_reference);
        assertTrue(next(form, 10000) instanceof OrderReferenceSuccessActivity);
        assertEquals(letters + 1, ivanov().array("letters").size());
        // The new letter sits at the old size as its index, which is the first position after the
        // earlier letters.
        JsonObject letter = ivanov().array("letters").get(letters).getAsJsonObject();
        assertTrue(letter.getAsJsonObject("content").get("SUBJ_LETTER").getAsString().startsWith("Справка о наличии счетов"));
    }

    /**
     * A card with no name of its own shows on the order form as the picker shows it, by its last
     * digits.
     */
    @Test
    public void theOrderedCardShowsItsLastDigits() throws Exception {
        Activity form = orderForm("Выписка по карте за период");
        tap(form, R.id.rl_select_product);
        RecyclerView products = (RecyclerView) dialogView(form, R.id.rv_select_product);
        // The picker labels this card "•• 4321", and the form must repeat that same label.
        waitUntil(() -> listTexts(products).contains("•• 4321"), 5000);
        tapRow(products, "•• 4321");
        assertEquals("•• 4321", ((TextView) form.findViewById(R.id.tv_selected_product)).getText().toString());
    }

    @Test
    public void anOrderNeedsAProduct() throws Exception {
        int letters = ivanov().array("letters").size();
        Activity form = orderForm("Справка о наличии счетов");
        // Ordering with no product chosen must show the product error, start nothing and add no
        // letter.
        tap(form, R.id.btn_order_reference);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_product_error).getVisibility());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(letters, ivanov().array("letters").size());
    }

    @Test
    public void theBankRefusesAnOrderForAProductItNoLongerHas() throws Exception {
        JsonObject account = testAccount("Счёт для справки", "10.00");
        Activity form = orderForm("Справка о наличии счетов");
        tap(form, R.id.rl_select_product);
        RecyclerView products = (RecyclerView) dialogView(form, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Счёт для справки"), 5000);
        tapRow(products, "Счёт для справки");
        // The account is removed on the server after being chosen in the picker, so the order
        // names a product the bank no longer has.
        ivanov().array("accounts").remove(account);
        // Counted after the removal and just before ordering, so any letter the order created
        // would show up.
        int letters = ivanov().array("letters").size();
        tap(form, R.id.btn_order_reference);
        waitUntil(() -> screenTexts(form).contains("Продукт не найден"), 10000);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(letters, ivanov().array("letters").size());
    }

    // 6.8
    @Test
    public void aReferenceReceivedIsReadThenRemoved() throws Exception {
        JsonObject letter = testLetter(9301, "Справка для удаления");
        DrawerMenuActivity drawer = myReferences("Справка для удаления");
        tapRow(drawer.findViewById(R.id.rv_ready_references), "Справка для удаления");
        // deviceStorage runs before the detail screen opens; the screen's download is checked
        // later in the public Downloads directory.
        deviceStorage();
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof ReferenceDetailActivity);
        // Waits for both the server to mark the letter read (1) and the content to become visible.
        waitUntil(() -> letter.get("readed").getAsInt() == 1
                && detail.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE, 10000);
        // Exactly one file whose name starts with the subject and ends in .pdf must have been
        // written.
        File[] downloaded = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("Справка для удаления") && name.endsWith(".pdf"));
        assertEquals(1, downloaded.length);
        // ISO-8859-1 maps each byte to one char, so the first five bytes can be compared with the
        // "%PDF-" header.
        assertTrue(new String(Files.readAllBytes(downloaded[0].toPath()), "ISO-8859-1").startsWith("%PDF-"));

        tap(detail, R.id.action_delete);
        // Gives the confirmation dialog time to appear.
        AppStart.idle(300);
        tap(dialogView(detail, R.id.btn_yes));
        waitUntil(() -> {
            try {
                // The server stores removed ids as strings; a numeric JsonPrimitive would not be
                // equal to one, so the id is wrapped as a string.
                return ivanov().array("removedLetters").contains(new JsonPrimitive("9301"));
            } catch (Exception e) {
                // ivanov() declares Exception, so the condition rethrows any failure unchecked.
                throw new AssertionError(e);
            }
        }, 10000);
        // After the removal the detail screen must finish by itself.
        waitUntil(detail::isFinishing, 5000);
    }

    /**
     * A letter whose subject carries no order number still leaves the list of references whole.
     */
    @Test
    public void aLetterWithAShortSubjectKeepsTheListOpen() throws Exception {
        // The subject is replaced by a bare word without the " (№ …)" suffix; the test passes if
        // the received list still loads and shows the other references.
        testLetter(9302, "Справка").getAsJsonObject("content").addProperty("SUBJ_LETTER", "Справка");
        myReferences("Справка о наличии счетов");
    }

    @Test
    public void aDownloadedReferenceIsShared() throws Exception {
        testLetter(9303, "Справка для отправки");
        DrawerMenuActivity drawer = myReferences("Справка для отправки");
        tapRow(drawer.findViewById(R.id.rv_ready_references), "Справка для отправки");
        deviceStorage();
        Activity detail = next(drawer, 5000);
        waitUntil(() -> detail.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE, 10000);
        tap(detail, R.id.btn_share);
        // Sharing starts a chooser that wraps an ACTION_SEND intent, both read from the next
        // started activity.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
