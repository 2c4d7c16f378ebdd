/*
 * Drives the money-request screens under Robolectric against a bank server that is started once
 * per class, then checks that server's state. requestMoneyHub signs in and opens the hub, and
 * addScreen and list start from it. request() writes a request straight into the server's
 * requestFunds array. requestFound finds a request by its comment, and each test makes that
 * comment unique with System.nanoTime, so requests left by earlier tests in the shared state never
 * match. Checks that poll server state go through requestFoundQuietly, which lets the lookup run
 * inside a waitFor condition.
 */
package com.melrinia.rncbbeta.main.requestmoney;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyActivity;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailActivity;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListActivity;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapInRow;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start: a request for money sent to another client of the bank by
 * phone, and the requests seen in the lists: an incoming one opened, paid or rejected, an outgoing
 * one deleted; the refusals of a request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {

    /**
     * The other client's phone: new requests are addressed to it, and the outgoing request seeded
     * by the delete test is addressed to it.
     */
    private static final String SIDOROV_PHONE = "+79785550011";
    /**
     * The card a new request is expected to carry after the source-product row "Для переводов" is
     * picked on the add screen; it must match that card in the server's seed data.
     */
    private static final String OWN_CARD = "2200020012345676";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so server state carries over between tests; that is why every
        // test keys its data by a unique comment.
        AppStart.server();
    }

    private static Activity requestMoneyHub() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        // Polls for up to 10000 ms until the drawer holds the request item; tapping before it is
        // in the view tree would find no view.
        AppStart.waitFor(() -> drawer.findViewById(R.id.ll_request_resources) != null, 10000);
        tap(drawer, R.id.ll_request_resources);
        // The tap must open the hub within 5000 ms; the assertion fails on any other activity
        // class.
        Activity hub = next(drawer, 5000);
        assertTrue(hub instanceof RequestMoneyMainActivity);
        return hub;
    }

    private static Activity addScreen() throws Exception {
        Activity hub = requestMoneyHub();
        tap(hub, R.id.btn_request_money_add);
        Activity add = next(hub, 5000);
        assertTrue(add instanceof AddRequestMoneyActivity);
        // Opens the product picker. The dialog is then found by its tag string, so products is
        // null and the next line throws if the tag differs.
        tap(add.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        DialogFragment products = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager()
                .findFragmentByTag("SelectProductDialog.TAG");
        // tapRow selects the row by its visible text, here the source product labelled "Для
        // переводов".
        tapRow(products.getDialog().findViewById(R.id.rv_select_product), "Для переводов");
        return add;
    }

    /**
     * Linear scan that returns the first request whose comment equals the argument, or null when
     * none does. A stored request without a "comment" key makes getAsString throw.
     */
    private static JsonObject requestFound(String comment) throws Exception {
        for (JsonElement e : server().state().array("requestFunds")) {
            if (comment.equals(e.getAsJsonObject().get("comment").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A request another client sent (from sender to the phone), as the bank keeps it.
     */
    private static String request(long sender, String phone, String card) throws Exception {
        // The nanoTime suffix makes the comment unique, so tapRow and requestFound hit this
        // request and not one seeded by another test.
        String comment = "За билеты " + System.nanoTime();
        JsonObject request = new JsonObject();
        // The id is derived from the current count, for example 900003 when three requests are
        // already stored.
        request.addProperty("id", 900000 + server().state().array("requestFunds").size());
        request.addProperty("subscription_id", sender);
        request.addProperty("phone", phone);
        request.addProperty("card", card);
        request.addProperty("comment", comment);
        request.addProperty("amount", 1250.0);
        // Seeded as unseen and not rejected, so the open and reject tests can wait for these flags
        // to flip to true.
        request.addProperty("view", false);
        request.addProperty("fullName", "Иванов Иван Петрович");
        request.addProperty("senderFullName", "Сидоров Сидор Сидорович");
        request.addProperty("created_at", "2024-05-01 10:00:00");
        request.addProperty("updated_at", "2024-05-01 10:00:00");
        request.addProperty("rejected", false);
        // Added directly to the server's state, not through the UI. The app sees it when a list
        // screen loads.
        server().state().array("requestFunds").add(request);
        return comment;
    }

    private static String sidorovCard() throws Exception {
        // Number of the first card of client 1002, the card an incoming request from that client
        // asks to be paid to.
        return server().state().client(1002).array("cards").get(0).getAsJsonObject().get("number").getAsString();
    }

    private static Activity list(boolean incoming) throws Exception {
        Activity hub = requestMoneyHub();
        // The flag picks the incoming or the outgoing list button on the hub.
        tap(hub, incoming ? R.id.btn_request_money_input : R.id.btn_request_money_output);
        Activity list = next(hub, 5000);
        assertTrue(list instanceof RequestMoneyListActivity);
        return list;
    }

    @Test
    public void requestToAnotherClientByPhoneIsSent() throws Exception {
        Activity add = addScreen();
        String comment = "На подарок " + System.nanoTime();
        type(add, R.id.et_request_money_phone, SIDOROV_PHONE);
        type(add, R.id.et_request_money_comment, comment);
        type(add, R.id.et_amount_assignment, "1500");
        tap(add, R.id.btn_request_money_success);
        // The add screen finishing within 10 s is the sign that the send went through; the server
        // record is checked only after that.
        AppStart.waitFor(() -> add.isFinishing(), 10000);

        JsonObject request = requestFound(comment);
        // The sender must be subscription 1001, the signed-in client. The delete test seeds
        // outgoing requests under the same id.
        assertEquals(1001, request.get("subscription_id").getAsLong());
        assertEquals(OWN_CARD, request.get("card").getAsString());
        assertEquals(1500.0, request.get("amount").getAsDouble(), 0.001);
        assertEquals(SIDOROV_PHONE, request.get("phone").getAsString());
    }

    /**
     * No amount, the client's own phone and a phone of no client of the bank: nothing is sent.
     */
    @Test
    public void requestWithoutAmountToOwnOrUnknownPhoneIsRefused() throws Exception {
        Activity add = addScreen();
        int requests = server().state().array("requestFunds").size();
        type(add, R.id.et_request_money_phone, SIDOROV_PHONE);
        // With no amount the screen refuses locally and shows its empty-amount status under the
        // amount field.
        tap(add, R.id.btn_request_money_success);
        assertEquals(FieldConverter.getString(R.string.sbp_amount_empty),
                ((android.widget.TextView) add.findViewById(R.id.tv_amount_status)).getText().toString());

        type(add, R.id.et_amount_assignment, "100");
        // PHONE is the signed-in client's own number; the refusal comes as a toast.
        type(add, R.id.et_request_money_phone, PHONE);
        tap(add, R.id.btn_request_money_success);
        assertEquals(FieldConverter.getString(R.string.request_money_self), ShadowToast.getTextOfLatestToast());

        // A well-formed number that belongs to no client. The check passes locally, and the
        // server's answer appears as a shown text.
        type(add, R.id.et_request_money_phone, "+79780000000");
        tap(add, R.id.btn_request_money_success);
        AppStart.waitFor(() -> shownTexts(add).contains("Получатель не найден среди клиентов банка"), 10000);
        assertEquals(requests, server().state().array("requestFunds").size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void incomingRequestIsOpenedAndPaidByTransferToTheCard() throws Exception {
        // Seeds a request from client 1002 to the signed-in client's phone, asking for payment to
        // client 1002's card.
        String comment = request(1002, PHONE, sidorovCard());
        Activity list = list(true);
        tapRow(list.findViewById(R.id.rv_request_money_list), comment);
        Activity detail = next(list, 5000);
        assertTrue(detail instanceof RequestMoneyDetailActivity);
        // Opening the detail screen must make the server mark the request as viewed ("view" true).
        AppStart.waitFor(() -> requestFoundQuietly(comment).get("view").getAsBoolean(), 10000);

        tap(detail, R.id.btn_request_money_resend);
        // One-element array so the lambda can store the started intent while it polls; a local
        // variable would have to be effectively final.
        Intent[] transfer = new Intent[1];
        AppStart.waitFor(() -> (transfer[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000);
        assertTrue(transfer[0].getComponent().getClassName().endsWith("ClientTransferActivity"));
        // The seeded amount 1250.0 must reach the transfer screen as the string extra "1250.0".
        assertEquals("1250.0", transfer[0].getStringExtra("ClientTransferActivity.AMOUNT"));
    }

    @Test
    public void incomingRequestIsRejected() throws Exception {
        String comment = request(1002, PHONE, sidorovCard());
        Activity list = list(true);
        tapRow(list.findViewById(R.id.rv_request_money_list), comment);
        Activity detail = next(list, 5000);
        tap(detail, R.id.btn_request_money_reject);
        AppStart.waitFor(() -> requestFoundQuietly(comment).get("rejected").getAsBoolean(), 10000);
        // After the reject, the detail activity must have set result code 10088.
        assertEquals(10088, shadowOf(detail).getResultCode());
    }

    @Test
    public void outgoingRequestIsDeleted() throws Exception {
        // Seeded with sender 1001, the signed-in client, so the request appears in the outgoing
        // list.
        String comment = request(1001, SIDOROV_PHONE, OWN_CARD);
        Activity list = list(false);
        // Taps the delete icon inside the row that shows the comment, not the row itself.
        tapInRow(list.findViewById(R.id.rv_request_money_list), comment, R.id.iv_delete);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag("DeleteRequestMoneyDialog.TAG");
        tap(confirm.getDialog().findViewById(R.id.btn_dialog_ok));
        // Success means the request is gone from the server's requestFunds array.
        AppStart.waitFor(() -> requestFoundQuietly(comment) == null, 10000);
    }

    /**
     * Rethrows requestFound's checked exception unchecked, so the lookup can be used inside
     * waitFor conditions.
     */
    private static JsonObject requestFoundQuietly(String comment) {
        try {
            return requestFound(comment);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
