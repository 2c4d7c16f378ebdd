package com.melrinia.rncbbeta.main.kindmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success.SuccessAttachChildDeviceActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInActivity;
import com.melrinia.rncbbeta.main.kindmode.carddetail.view.KindCardDetailActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsActivity;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessActivity;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailActivity;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmActivity;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentActivity;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessActivity;
import com.melrinia.rncbbeta.main.kindmode.themes.view.KindThemesActivity;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.returnResult;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRow;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRowAt;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Child mode from the app's start: a child's device bound from the guest screen with the parent's
 * login, the SMS code and a PIN, for the kid's card the parent registered; the child signing
 * in with that PIN into the child's home; the card's detail and statement; the
 * history tab with its period filter; the phone top-up; the money
 * boxes, their detail and a new one; the themes of the other tab and the empty-card screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KindModeTest {

    static final String KID_CARD = "5003";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The kid's card registered for the child's app, as the parent's registration of the kid's card leaves it.
     */
    static void kidCardRegistered() throws Exception {
        for (JsonElement e : ivanov().array("childrenCards")) {
            if (KID_CARD.equals(e.getAsJsonObject().get("card_id").getAsString())) {
                e.getAsJsonObject().addProperty("is_register", true);
                return;
            }
        }
        JsonObject childrenCard = new JsonObject();
        childrenCard.addProperty("card_id", KID_CARD);
        childrenCard.addProperty("is_register", true);
        ivanov().array("childrenCards").add(childrenCard);
    }

    /**
     * A child's device bound earlier: its credentials and PIN kept, kind mode on.
     */
    static void childDevice() throws Exception {
        kidCardRegistered();
        boundDevice();
        AppStorage.setBooleanValue("is_enable_kind_mode", true, App.mInstance);
    }

    /**
     * The result of each finished screen handed back to the one below it, topmost first.
     */
    private static void unwind(Activity... stack) throws Exception {
        for (int i = stack.length - 1; i > 0; i--) {
            returnResult(stack[i - 1], stack[i]);
        }
    }

    @Test
    public void childDeviceIsBoundFromTheGuestScreen() throws Exception {
        kidCardRegistered();
        int devices = server().state().devicesOf(ivanov()).size();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        assertTrue(AppStart.screen(drawer) instanceof UnAuthorizedFragment);
        tap(drawer, R.id.btn_auth_child); // the authorization block's "for children" button
        Activity attach = next(drawer, 5000);
        assertTrue(attach instanceof AttachChildDeviceMainActivity);
        type(attach, R.id.et_login, "ivanov");
        type(attach, R.id.et_password, ivanov().json().get("password").getAsString());
        tap(attach, R.id.btn_continue);
        Activity sms = next(attach, 10000);
        assertTrue(sms instanceof ChildSmsCodeActivity);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        Activity pin = next(sms, 10000);
        assertTrue(pin instanceof ChildPinCodeActivity);
        assertEquals(devices + 1, server().state().devicesOf(ivanov()).size());
        enterPin(pin, PIN);
        Activity confirm = next(pin, 5000);
        enterPin(confirm, PIN);
        Activity success = next(confirm, 5000);
        assertTrue(success instanceof SuccessAttachChildDeviceActivity);
        tap(success, R.id.btn_attach_child_success);
        unwind(drawer, attach, sms, pin, confirm, success);

        assertEquals("the PIN is kept in the secure preferences", PIN, SecurePreferences.getStringValue("pin_code", ""));
        assertEquals("and not also in the app's", "", AppStorage.getStringValue("pin_code", App.mInstance));
        assertTrue("the bound child's device signs in as a child", next(drawer, 5000) instanceof ChildSignInActivity);
    }

    /**
     * From the app's start on a child's device: the PIN signs the child in and the child's home
     * opens.
     */
    static Activity childHome() throws Exception {
        childDevice();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        Activity signIn = next(drawer, 5000);
        assertTrue(signIn instanceof ChildSignInActivity);
        enterPin(signIn, PIN);
        AppStart.waitFor(() -> dataManager().getAccessToken() != null && signIn.isFinishing(), 10000);
        returnResult(drawer, signIn);
        Activity home = next(drawer, 5000);
        assertTrue(home instanceof KindModeActivity);
        AppStart.waitFor(() -> ((TextView) home.findViewById(R.id.tv_day_limit)).length() > 0, 10000);
        // the home offers the money boxes of the child's deposit once: the child closes the offer
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        AppStart.waitFor(() -> fragments.findFragmentByTag("ChildDebitDialog.TAG") != null, 10000);
        AppStart.idle(100);
        tap(((DialogFragment) fragments.findFragmentByTag("ChildDebitDialog.TAG")).getDialog().findViewById(R.id.iv_close_dialog));
        return home;
    }

    static JsonObject kidCard() throws Exception {
        for (JsonElement e : ivanov().array("cards")) {
            if (KID_CARD.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no kid's card");
    }

    /**
     * The binding for a parent with two kids' cards: after the SMS code the child is chosen on a
     * screen whose intent the system carries in a parcel, as it carries every intent.
     */
    @Test
    public void parentWithTwoKidsCardsChoosesTheChild() throws Exception {
        kidCardRegistered();
        JsonObject second = kidCard().deepCopy();
        second.addProperty("id", 5009);
        second.addProperty("number", "2200010055557777");
        second.addProperty("starCardNumber", "2200 01** **** 7777");
        second.addProperty("cardFio", ";Иванова Мария Ивановна;CH1009;01-Jun-16");
        ivanov().array("cards").add(second);
        try {
            DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
            tap(drawer, R.id.btn_auth_child);
            Activity attach = next(drawer, 5000);
            type(attach, R.id.et_login, "ivanov");
            type(attach, R.id.et_password, ivanov().json().get("password").getAsString());
            tap(attach, R.id.btn_continue);
            Activity sms = next(attach, 10000);
            type(sms, R.id.et_code, smsCode(PHONE));
            tap(sms, R.id.btn_code_confirm);
            Intent[] started = new Intent[1];
            AppStart.waitFor(() -> (started[0] = shadowOf(sms).getNextStartedActivity()) != null, 10000);
            Parcel parcel = Parcel.obtain();
            started[0].writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent delivered = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            Activity choose = Robolectric.buildActivity(ChildChooseActivity.class, delivered).setup().get();
            AppStart.idle(300);
            assertTrue(shownTexts(choose).contains("Иванова Мария Ивановна"));
            assertTrue(shownTexts(choose).contains("Иванов Пётр Иванович"));
        } finally {
            ivanov().array("cards").remove(second);
        }
    }

    @Test
    public void childSignsInWithThePinIntoTheChildsHome() throws Exception {
        Activity home = childHome();
        String available = String.format(java.util.Locale.ROOT, "%.2f", kidCard().get("availableAmount").getAsDouble());
        assertEquals(available, ((TextView) home.findViewById(R.id.tv_day_limit)).getText().toString());
        assertTrue(shownTexts(home).contains(FieldConverter.getString(R.string.child_mode_main_tab_my_payments_pay_phone_number)));
    }

    /**
     * The child's sign-in for a parent without a middle name (no patronymic): the child's home still
     * gets the card's limits.
     */
    @Test
    public void childsHomeGetsTheLimitsForAParentWithoutAMiddleName() throws Exception {
        JsonObject profile = ivanov().json().getAsJsonObject("profile");
        JsonElement middleName = profile.get("middleName");
        profile.addProperty("middleName", "");
        try {
            childHome();
        } finally {
            profile.add("middleName", middleName);
        }
    }

    /**
     * The phone the parent registered with the kid's card (its operator's code, as the kid's card
     * registration keeps it) is topped up from the child's home, paid from the card with no code.
     */
    @Test
    public void childTopsUpThePhoneOfTheCard() throws Exception {
        // the seed's kid's card has no phone yet: its cardFio starts with the empty phone part
        kidCard().addProperty("cardFio", "79785554433" + kidCard().get("cardFio").getAsString());
        kidCard().addProperty("childOperator", "r101");
        double balance = kidCard().get("balance").getAsDouble();
        Activity home = childHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_my_payments).getVisibility());
        tap(home, R.id.iv_refill_phone);
        Activity payment = next(home, 5000);
        assertTrue(payment instanceof ChildPaymentActivity);
        AppStart.waitFor(() -> shownTexts(payment).contains("МТС"), 5000);
        type(payment, R.id.et_sum, "50");
        tap(payment, R.id.btn_next);
        Activity confirm = next(payment, 5000);
        assertTrue(confirm instanceof ChildPaymentConfirmActivity);
        tap(confirm, R.id.btn_next);
        assertTrue(next(confirm, 10000) instanceof ChildPaymentSuccessActivity);
        assertEquals(balance - 50, kidCard().get("balance").getAsDouble(), 0.001);
        JsonObject paid = ivanov().array("docs").get(ivanov().array("docs").size() - 1).getAsJsonObject();
        assertEquals("EXECUTED", paid.get("stateCode").getAsString());
        assertTrue(paid.toString().contains("9785554433"));
    }

    /**
     * A lone decimal point typed first in the top-up amount keeps the button disabled.
     */
    @Test
    public void aLoneDecimalPointIsNoTopUpAmount() throws Exception {
        String cardFio = kidCard().get("cardFio").getAsString();
        if (cardFio.startsWith(";")) kidCard().addProperty("cardFio", "79785554433" + cardFio);
        kidCard().addProperty("childOperator", "r101");
        try {
            Activity home = childHome();
            tap(home, R.id.iv_refill_phone);
            Activity payment = next(home, 5000);
            AppStart.waitFor(() -> shownTexts(payment).contains("МТС"), 5000);
            type(payment, R.id.et_sum, ".");
            assertFalse(payment.findViewById(R.id.btn_next).isEnabled());
        } finally {
            kidCard().addProperty("cardFio", cardFio);
            kidCard().remove("childOperator");
        }
    }

    /**
     * The card detail from the home's header, with the card's statement.
     */
    @Test
    public void cardDetailShowsTheKidsCardStatement() throws Exception {
        Activity home = childHome();
        tap(home, R.id.fl_header);
        Activity detail = next(home, 5000);
        assertTrue(detail instanceof KindCardDetailActivity);
        String operation = kidCard().getAsJsonArray("operations").get(0).getAsJsonObject().get("comment").getAsString();
        AppStart.waitFor(() -> shownTexts(detail).contains(operation), 10000);
    }

    /**
     * The card detail recreated, as when the phone is turned, shows the card and its statement
     * again.
     */
    @Test
    public void cardDetailRecreatedShowsTheCardAndStatementAgain() throws Exception {
        Activity home = childHome();
        tap(home, R.id.fl_header);
        ActivityController<KindCardDetailActivity> detail = Robolectric.buildActivity(KindCardDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        String operation = kidCard().getAsJsonArray("operations").get(0).getAsJsonObject().get("comment").getAsString();
        AppStart.waitFor(() -> shownTexts(detail.get()).contains(operation), 10000);
        String number = ((TextView) detail.get().findViewById(R.id.tv_card_number)).getText().toString();
        detail.recreate();
        Activity screen = detail.get();
        AppStart.waitFor(() -> shownTexts(screen).contains(operation), 10000);
        assertEquals(number, ((TextView) screen.findViewById(R.id.tv_card_number)).getText().toString());
    }

    /**
     * The history tab lists the card's operations; a period chosen in the filter with no
     * operation in it leaves the list empty.
     */
    @Test
    public void historyTabListsTheOperationsOfTheChosenPeriod() throws Exception {
        Activity home = childHome();
        BottomNavigationView navigation = home.findViewById(R.id.navigationView);
        tap(navigation.findViewById(navigation.getMenu().getItem(1).getItemId()));
        String operation = kidCard().getAsJsonArray("operations").get(0).getAsJsonObject().get("comment").getAsString();
        AppStart.waitFor(() -> shownTexts(home).contains(operation), 10000);

        tap(home, R.id.tv_open_filter);
        Intent filter = shadowOf(home).getNextStartedActivity();
        assertTrue(filter.getComponent().getClassName().endsWith("StatementFilterActivity"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -2);
        Intent period = new Intent()
                .putExtra("statement_filter_content", OperationFilterData.PERIOD)
                .putExtra("statement_filter_date_start", day.getTime())
                .putExtra("statement_filter_date_end", day.getTime());
        Fragment history = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.tab_container);
        history.onActivityResult(1056, 10057, period);
        AppStart.waitFor(() -> !shownTexts(home).contains(operation), 10000);
    }

    private static JsonObject boxOn(long depositId) throws Exception {
        for (JsonElement box : ivanov().array("moneyBoxes")) {
            if (box.getAsJsonObject().get("deposit_id").getAsLong() == depositId) return box.getAsJsonObject();
        }
        return null;
    }

    /**
     * The child's money boxes from the home, with the box's detail.
     */
    @Test
    public void moneyBoxesOpenFromTheHomeWithTheirDetail() throws Exception {
        Activity home = childHome();
        tap(home, R.id.rl_child_debit);
        Activity boxes = next(home, 10000);
        assertTrue(boxes instanceof ChildDebitsActivity);
        String name = boxOn(6301).get("name").getAsString();
        tapRow(boxes.findViewById(R.id.rv_boxes), name);
        Activity detail = next(boxes, 5000);
        assertTrue(detail instanceof ChildDebitDetailActivity);
        AppStart.waitFor(() -> shownTexts(detail).contains(name), 10000);
    }

    /**
     * A new box on the child deposit that has none; a box without a name can't be saved
     * (its button stays disabled).
     */
    @Test
    public void newMoneyBoxNeedsANameAndIsKeptOnTheFreeDeposit() throws Exception {
        JsonObject earlier = boxOn(6302);
        if (earlier != null) ivanov().array("moneyBoxes").remove(earlier);
        Activity home = childHome();
        tap(home, R.id.rl_child_debit);
        Activity boxes = next(home, 10000);
        tap(boxes, R.id.base_btn_action_one);
        Activity create = next(boxes, 5000);
        assertTrue(create instanceof CreateChildDebitActivity);
        type(create, R.id.et_name, "На самокат");
        tap(create, R.id.et_amount);
        typeOnKeyboard(create, "5000");
        type(create, R.id.et_name, "");
        assertFalse(create.findViewById(R.id.btn_save).isEnabled());
        assertNull(boxOn(6302));

        type(create, R.id.et_name, "На самокат");
        tap(create, R.id.btn_save);
        assertTrue(next(create, 10000) instanceof CreateChildDebitSuccessActivity);
        assertEquals("На самокат", boxOn(6302).get("name").getAsString());
        assertEquals(5000.0, boxOn(6302).get("target_sum").getAsDouble(), 0.001);
    }

    /**
     * A child whose chosen card is no longer among the parent's cards gets the
     * empty-card screen after the PIN, whose button opens the offices' map in child mode.
     */
    @Test
    public void childWithoutItsCardGetsTheEmptyCardScreen() throws Exception {
        childDevice();
        AppStorage.setLongValue("child_card_id", 999999L, App.mInstance);
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        Activity signIn = next(drawer, 5000);
        enterPin(signIn, PIN);
        Activity empty = next(signIn, 10000);
        assertTrue(empty instanceof EmptyChildCardActivity);
        tap(empty, R.id.btn_show_offices);
        Intent atm = shadowOf(empty).getNextStartedActivity();
        assertEquals(AtmActivity.class.getName(), atm.getComponent().getClassName());
        assertTrue(atm.getBooleanExtra(AtmActivity.CHILD_MODE, false));
    }

    /**
     * The other tab offers the themes; the chosen theme stays.
     */
    @Test
    public void otherTabOpensTheThemesAndTheChosenOneStays() throws Exception {
        Activity home = childHome();
        BottomNavigationView navigation = home.findViewById(R.id.navigationView);
        tap(navigation.findViewById(navigation.getMenu().getItem(2).getItemId()));
        AppStart.idle(300);
        assertTrue(shownTexts(home).contains(FieldConverter.getString(R.string.kind_card_themes_title)));
        tap(home, R.id.rl_themes);
        Activity themes = next(home, 5000);
        assertTrue(themes instanceof KindThemesActivity);
        int before = AppStorage.getIntValue("KIND_THEME", App.mInstance);
        tapRowAt(themes.findViewById(R.id.psv_themes), before == 0 ? 1 : 0);
        tap(themes, R.id.btn_apply);
        assertTrue(AppStorage.getIntValue("KIND_THEME", App.mInstance) != before);
        assertEquals(10143, shadowOf(themes).getResultCode());
    }
}
