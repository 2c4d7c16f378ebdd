/*
 * Receives Firebase data messages and turns each one into a stored LocalPush and a system
 * notification. Messages are dropped unless a push token is stored. A message without "type" is
 * handled as an SMS-style push: it schedules FCMJobService to report status 1 for its session. It
 * also broadcasts the body and an extracted code locally and opens SmsPushActivity on tap. Typed
 * messages carry an object ID and notification ID that sendNotification uses to choose the
 * activity to open. getNotificationId turns these IDs into request codes and notification IDs.
 */
package com.melrinia.rncbbeta.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationIDObject;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailActivity;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailActivity;
import com.melrinia.rncbbeta.smsparser.SmsConfig;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.firebase.jobdispatcher.Driver;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;

//сервис для прослушивания приходящих PUSH уведомлений от Firebase
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Markers matched whole-word in getSmsCode; the apostrophe and colon survive its character
     * filter, so they must appear in the text.
     */
    public static final String KOD = "kod:";
    public static final String PAROL = "parol':";

    /**
     * Prefix for job tags; scheduleJob appends the session ID.
     */
    private static final String JOB_TAG = "MyFirebaseMessagingService.JOB_TAG";
    private static final String CHANNEL_NAME = "RncbFCMChanel";
    private static final String CHANNEL_DESC = "RncbFirebase Cloud Messaging";

    private Disposable disposable = Disposables.empty();

    public MyFirebaseMessagingService() {
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Gson gson = new Gson();
        LocalPush localPush = new LocalPush();

        // No stored token means push is switched off for this user, so nothing is stored or shown.
        String lastToken = AppStorage.getStringValue("push_token", App.mInstance);
        if (lastToken == null || lastToken.isEmpty())
            return;

        String body = null;
        String title = null;
        String type = null;
        long notificationId = -1;
        NotificationIDObject notificationObject = null;
        // With an empty data map, type stays null, so an empty LocalPush is stored and the SMS
        // branch below runs with a null body.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            type = remoteMessage.getData().get("type");
            // A missing "type" means an SMS-style push, stored as type "finance" and acknowledged
            // through a scheduled job.
            if (type == null) {
                String sessionId = remoteMessage.getData().get("session_id");
                localPush.setType("finance");
                scheduleJob(sessionId);
            } else {
                // Typed messages carry an "object" JSON holding the target ID and a numeric
                // "notification_id", both copied as strings into the LocalPush.
                notificationObject = gson.fromJson(remoteMessage.getData().get("object"), NotificationIDObject.class);
                notificationId = Long.parseLong(remoteMessage.getData().get("notification_id"));
                localPush.setType(type);
                localPush.setObjectId(String.valueOf(notificationObject.getId()));
                localPush.setNotificationId(String.valueOf(notificationId));
            }

            body = remoteMessage.getData().get("message_body");
            title = remoteMessage.getData().get("message_title");

            localPush.setMessageBody(body);
            localPush.setMessageTitle(title);
            localPush.setTimeStamp(Calendar.getInstance().getTimeInMillis());
            localPush.setIsRead(1);
        }

        // The insert disposes its own subscription on completion or error; a later message
        // overwrites this field.
        disposable = App.mInstance.getComponent().databaseManager().insertLocalPush(App.mInstance, localPush)
                .subscribe(() -> undisposable(), e -> undisposable());

        // Listeners for "intent_action_sms" get the raw body and, when present, the code extracted
        // from it.
        if (type == null) {
            Intent intent = new Intent("intent_action_sms");
            intent.putExtra("key_sms_body", body);
            intent.putExtra("key_sms_is_push", true);
            if (body != null) {
                intent.putExtra("key_sms_message", getSmsCode(body));
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

        // получаем сообщение и отображаем уведомление
        sendNotification(title, body, notificationId, type, notificationObject);
    }

    private void undisposable() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Builds the tap action from the message type. "general" opens the event detail by
     * notification ID; "news", "product" and "requestFound" open their screens with the object ID;
     * "course" opens the exchange screen. A type not listed leaves pendingIntent null, and the
     * notification then opens nothing.
     */
    private void sendNotification(String title, String message, long notificationId, String type, NotificationIDObject notificationObject) {
        PendingIntent pendingIntent = null;
        if (type != null) {
            switch (type) {
                case "general":
                    Intent generalIntent = new Intent(this, EventDetailActivity.class);
                    generalIntent.putExtra("EventDetailActivity.EVENT_ID", notificationId);
                    generalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, getNotificationId(notificationId), generalIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "news":
                    Intent newsIntent = new Intent(this, NewsListActivity.class);
                    newsIntent.putExtra("NewsListActivity.OFFER_ID", notificationObject.getId());
                    newsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, getNotificationId(notificationId), newsIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "product":
                    Intent productIntent = new Intent(this, OfferListActivity.class);
                    productIntent.putExtra("OfferListActivity.OFFER_ID", notificationObject.getId());
                    productIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, getNotificationId(notificationId), productIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "course":
                    Intent converterIntent = new Intent(this, ExchangeActivity.class);
                    converterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, getNotificationId(notificationId), converterIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "requestFound":
                    Intent requestMoneyIntent = new Intent(this, RequestMoneyDetailActivity.class);
                    requestMoneyIntent.putExtra("RequestMoneyDetailActivity.IS_INPUT_REQUEST", true);
                    requestMoneyIntent.putExtra("RequestMoneyDetailActivity.REQUEST_MONEY_ID", notificationObject.getId());
                    requestMoneyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, getNotificationId(notificationId), requestMoneyIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    break;
            }
        } else {
            // SMS-style pushes pass getNotificationId(0), so the request code is the current time
            // in seconds rather than a fixed value.
            Intent smsIntent = new Intent(this, SmsPushActivity.class);
            smsIntent.putExtra("SmsPushActivity.PUSH_BODY", message);
            pendingIntent = PendingIntent.getActivity(this, getNotificationId(0), smsIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        //Set sound of notification
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The group key is the same derived ID used for notify, so each notification sits in its
        // own group.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setGroup(String.valueOf(getNotificationId(notificationId)))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_push);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel that already exists leaves it
        // unchanged, so doing this on every message is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(getNotificationId(notificationId), notificationBuilder.build());
    }

    /**
     * Extracts a one-time code from an SMS body. With begin and end markers configured, it takes
     * the text between them, for example begin "code" and end "." on "Your code 1234. Thanks"
     * gives "code 1234", then "1234" after the marker is removed and trimmed.
     */
    private String getSmsCode(@NonNull String smsBody) {
        String beginIndex = SmsConfig.INSTANCE.getBeginIndex();
        String endIndex = SmsConfig.INSTANCE.getEndIndex();
        if (beginIndex != null && endIndex != null) {
            // indexOf returns -1 when a marker is missing; the end marker must also come after the
            // begin marker, otherwise no code is returned.
            int start = smsBody.indexOf(beginIndex);
            int end = smsBody.indexOf(endIndex);
            if (start < 0 || end < start) {
                return null;
            }
            String tmp = smsBody.substring(start, end);
            tmp = tmp.replace(beginIndex, "").trim();
            return tmp;
        }
        // Fallback when markers are not configured: strip everything but Latin and Cyrillic
        // letters, digits, apostrophes, colons and spaces, split on whitespace, and return the
        // word after the last "kod:" or "parol':". For example, "Vash kod: 5678" returns "5678".
        String tag = null;
        String charToRemove = "[^a-zA-Zа-яА-Я0-9': ]";
        String noNonLetters = smsBody.replaceAll(charToRemove, "");
        String[] words = noNonLetters.split("\\s+");

        for (int i = 0; i < words.length; i++) {
            if (words[i].equalsIgnoreCase(PAROL) || words[i].equalsIgnoreCase(KOD)) {
                tag = words[i + 1];
            }
        }
        return tag;
    }

    /**
     * The extras tell FCMJobService which session to report and use status 1. A null or empty
     * session ID schedules nothing, matching the job's own check.
     */
    private void scheduleJob(String sessionId) {
        if (sessionId == null || sessionId.isEmpty())
            return;
        Bundle bundle = new Bundle();
        bundle.putString(FCMJobService.SESSION_ID, sessionId);
        bundle.putInt(FCMJobService.PUSH_STATUS, 1);
        Driver driver = new GooglePlayDriver(this);
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(driver);
        // The tag includes the session ID, so each session gets its own job.
        Job myJob = dispatcher.newJobBuilder()
                .setService(FCMJobService.class)
                .setTag(JOB_TAG + "." + sessionId)
                .setExtras(bundle)
                .build();
        // The tag includes the session ID, so each session gets its own job.
        dispatcher.schedule(myJob);
    }

    /**
     * An ID of 0, or one that is negative once cast to int, is replaced by the current time in
     * seconds. Other IDs are cut to int, so 42 stays 42, while -1 becomes a time-based value that
     * differs between calls made in different seconds.
     */
    private int getNotificationId(long id) {
        long timeId = 0;
        if (id == 0 || (int) id < 0) {
            timeId = System.currentTimeMillis() / 1000;
        } else {
            timeId = id;
        }
        return (int) timeId;
    }
}
