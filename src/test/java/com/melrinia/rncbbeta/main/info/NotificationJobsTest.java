package com.melrinia.rncbbeta.main.info;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.fcm.FCMJobService;
import com.melrinia.rncbbeta.fcm.MyFirebaseMessagingService;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailActivity;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.main.event.list.view.EventListActivity;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushActivity;
import com.melrinia.rncbbeta.main.push.list.view.PushListActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.bankserver.BankInfoRoutes;
import stubs.bankserver.BankState;

/**
 * Payment notifications and a bank notification's detail, the inbox of pushes kept on
 * the device and a push received from Firebase (with its status reported to the bank, the message
 * shown from the notification) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends InfoTestSupport {

    /**
     * Used as the condition handed to AppStart.waitFor, so a false result means the screen has not
     * yet shown the text within the timeout.
     */
    private static boolean shows(Activity screen, String text) {
        return shownTexts(screen).contains(text);
    }

    /**
     * From the start, signed in: the drawer's bell opens the payment notifications.
     */
    @Test
    public void paymentNotificationsAreListedAndOneIsDeleted() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        BankState.Client client = ivanov();
        // The server's count is taken first so that the deletion can be checked as exactly one
        // fewer notification on the bank's side.
        int before = client.array("paymentNotifications").size();
        tap(drawer, R.id.iv_drawer_menu_notification);
        Activity screen = next(drawer, 5000);
        assertTrue(screen instanceof EventListActivity);
        // the first page starts with the newest of the 25
        AppStart.waitFor(() -> shows(screen, "Покупка на 2500,00 RUB"), 10000);
        RecyclerView list = screen.findViewById(R.id.rv_event_list);
        // Row 0 is the newest notification, the one whose text was just awaited, so its delete
        // button removes that purchase.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_notification_payment_delete));
        // Waiting for the text to go away before counting ensures that the deletion has finished
        // before the server's array is read.
        AppStart.waitFor(() -> !shows(screen, "Покупка на 2500,00 RUB"), 10000);
        assertEquals(before - 1, client.array("paymentNotifications").size());
    }

    /**
     * Scrolled to its last row, the first page of ten brings the next one through its link.
     */
    @Test
    public void scrollingToTheEndOfThePaymentNotificationsBringsTheNextPage() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        tap(drawer, R.id.iv_drawer_menu_notification);
        Activity screen = next(drawer, 5000);
        RecyclerView list = screen.findViewById(R.id.rv_event_list);
        // The first page holds ten rows, so index 9 is its last one. Scrolling there makes the
        // list fetch the next page, which raises the count to 20.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 10, 10000);
        list.scrollToPosition(9);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 20, 10000);
        // Index 10 is the first row of the second page. Scrolling to it binds that row, so its
        // text can appear among the shown texts.
        list.scrollToPosition(10);
        AppStart.waitFor(() -> shows(screen, "Покупка на 1500,00 RUB"), 5000);
    }

    /**
     * No signedIn() call is made here, so the screen opens without a bound device and must show
     * the app's unauthorized message.
     */
    @Test
    public void paymentNotificationsNeedABoundDevice() throws Exception {
        Activity screen = open(EventListActivity.class, intent(EventListActivity.class));
        String refusal = App.mInstance.getString(R.string.message_support_error_un_authorized);
        AppStart.waitFor(() -> shows(screen, refusal), 10000);
    }

    @Test
    public void aNotificationOpenedByItsIdIsLoaded() throws Exception {
        Activity screen = open(EventDetailActivity.class, intent(EventDetailActivity.class).putExtra(EventDetailActivity.EVENT_ID, 1L));
        AppStart.waitFor(() -> shows(screen, "Обновление приложения"), 10000);
        assertTrue(shows(screen, "Доступна новая версия приложения."));
    }

    @Test
    public void anUnknownNotificationShowsTheBanksRefusal() throws Exception {
        Activity screen = open(EventDetailActivity.class, intent(EventDetailActivity.class).putExtra(EventDetailActivity.EVENT_ID, 99L));
        AppStart.waitFor(() -> shows(screen, "Уведомление не найдено"), 10000);
    }

    @Test
    public void aPushIsShownAndItsDeliveryReported() throws Exception {
        signedIn();
        // A stored push token is what the next test leaves out, and without it the push is
        // dropped.
        AppStorage.setStringValue("push_token", "fcm-token", App.mInstance);
        // sendPush records the push in the server's sentPushes and returns its session id. That id
        // goes into the message data so the delivery report can be matched by statusOf.
        String session = BankInfoRoutes.sendPush(server().state(), ivanov(), "Код подтверждения: 4321");
        RemoteMessage push = new RemoteMessage.Builder("bank@fcm.example")
                .addData("session_id", session)
                .addData("message_title", "Банк")
                .addData("message_body", "Код подтверждения: 4321")
                .build();
        // The message service is created and handed the message directly, as Firebase would
        // deliver it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);

        NotificationManager notifications = (NotificationManager) App.mInstance.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The service's follow-up work is the service it started. The test takes that intent and
        // runs FCMJobService with it by hand, with flags 0 and start id 1.
        Intent job = shadowOf(App.mInstance).getNextStartedService();
        Robolectric.buildService(FCMJobService.class, job).create().startCommand(0, 1);
        // Status 1 marks the push as reported. statusOf gives -1 while no sent push carries the
        // session.
        AppStart.waitFor(() -> statusOf(session) == 1, 10000);

        // a tap on the notification shows the message
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The notification's content intent holds the intent a tap would deliver, so building
        // SmsPushActivity with it stands in for the user's tap.
        Activity message = Robolectric.buildActivity(SmsPushActivity.class, tapped).setup().get();
        assertTrue(shows(message, "Код подтверждения: 4321"));
    }

    @Test
    public void withoutAPushTokenPushesAreDropped() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("bank@fcm.example").addData("message_body", "Код: 1").build());
        NotificationManager notifications = (NotificationManager) App.mInstance.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // Neither a notification nor a started job service is expected when no token is stored.
        assertFalse(shadowOf(App.mInstance).getNextStartedService() != null);
    }

    @Test
    public void thePushInboxListsStoredPushesAndClearsThem() throws Exception {
        signedIn();
        LocalPush stored = new LocalPush();
        stored.setType(LocalPush.FINANCE);
        stored.setMessageTitle("Банк");
        stored.setMessageBody("Зачисление 500,00 RUB");
        stored.setTimeStamp(System.currentTimeMillis());
        stored.setIsRead(1);
        // blockingAwait makes sure the row is in the database before the inbox screen queries it.
        App.mInstance.getComponent().databaseManager().insertLocalPush(App.mInstance, stored).blockingAwait();

        AppCompatActivity screen = open(PushListActivity.class, intent(PushListActivity.class));
        AppStart.waitFor(() -> shows(screen, "Зачисление 500,00 RUB"), 10000);
        tapMenu(screen, R.string.push_list_clear_history);
        // The clear-history item opens a confirmation dialog, and its yes button performs the
        // clearing.
        tap(screen, R.id.btn_dialog_yes);
        AppStart.waitFor(() -> shows(screen, App.mInstance.getString(R.string.push_list_empty)), 10000);
        // An empty query result shows that the database itself was cleared, not just the list on
        // screen.
        assertTrue(App.mInstance.getComponent().databaseManager()
                .getAllPushes(null, 20, 0, true).blockingGet().isEmpty());
    }

    /**
     * The inbox shows the last month by default; its filter set to the last week leaves the older
     * push out.
     */
    @Test
    public void aFilterAppliedOnThePushInboxFiltersItsList() throws Exception {
        signedIn();
        // One day in milliseconds: 24·60·60·1000 = 86,400,000. A push 2 days old falls inside the
        // last week, while one 10 days old falls outside the week but inside the default month, so
        // both show at first.
        long day = 24L * 60 * 60 * 1000;
        storePush("Зачисление 100,00 RUB", System.currentTimeMillis() - 2 * day);
        storePush("Зачисление 200,00 RUB", System.currentTimeMillis() - 10 * day);
        AppCompatActivity screen = open(PushListActivity.class, intent(PushListActivity.class));
        AppStart.waitFor(() -> shows(screen, "Зачисление 100,00 RUB") && shows(screen, "Зачисление 200,00 RUB"), 10000);

        tapMenu(screen, R.string.push_list_filter);
        Activity filter = next(screen, 5000);
        tap(filter, R.id.rb_filter_week);
        tap(filter, R.id.fab_accept);
        // The filter finishes once its choice is accepted, and only then are its result code and
        // intent final.
        AppStart.waitFor(filter::isFinishing, 5000);
        // The filter's result is passed to the inbox by hand through receiveResult, keyed on the
        // intent that started the filter, so that the inbox applies the week period.
        shadowOf(screen).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppStart.waitFor(() -> !shows(screen, "Зачисление 200,00 RUB") && shows(screen, "Зачисление 100,00 RUB"), 10000);
    }

    /**
     * Inserts a finance push with the given body and time, blocking until it is stored, so each
     * call adds one dated row for the filter test.
     */
    private static void storePush(String body, long time) {
        LocalPush push = new LocalPush();
        push.setType(LocalPush.FINANCE);
        push.setMessageTitle("Банк");
        push.setMessageBody(body);
        push.setTimeStamp(time);
        push.setIsRead(1);
        App.mInstance.getComponent().databaseManager().insertLocalPush(App.mInstance, push).blockingAwait();
    }

    /**
     * Reads a fresh server state on each call, so repeated polling sees updates. The checked
     * exception from server() becomes an AssertionError that fails the test. The first sent push
     * with the session decides the result.
     */
    private static int statusOf(String session) {
        BankState state;
        try {
            state = server().state();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (com.google.gson.JsonElement push : state.array("sentPushes")) {
            if (push.getAsJsonObject().get("session_id").getAsString().equals(session)) {
                return push.getAsJsonObject().get("status").getAsInt();
            }
        }
        return -1;
    }
}
