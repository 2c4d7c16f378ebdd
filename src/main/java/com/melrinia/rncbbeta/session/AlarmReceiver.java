/*
 * Schedules a single wake-up alarm that broadcasts to this receiver shortly before the session
 * expires, and forwards each received broadcast to SessionControlService for a token refresh.
 * setAlarm always cancels the earlier alarm first, so at most one is pending. The service calls
 * setAlarm again after each successful refresh, which keeps the cycle going.
 */
package com.melrinia.rncbbeta.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.melrinia.rncbbeta.app.App;

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {

    }

    public static final String CUSTOM_INTENT = "com.melrinia.rnc.intent.action.ALARM";

    /**
     * Builds a matching PendingIntent (same component, action and request code 0) so that
     * AlarmManager can find the pending alarm and drop it.
     */
    public static void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) App.mInstance.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(AlarmReceiver.getPendingIntent());
    }

    private static PendingIntent getPendingIntent() {
        Intent intent = new Intent(App.mInstance, AlarmReceiver.class);
        intent.setAction(CUSTOM_INTENT);
        // FLAG_CANCEL_CURRENT replaces any existing pending intent for this action instead of
        // reusing it.
        return PendingIntent.getBroadcast(App.mInstance, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void setAlarm(boolean isForce, long expire) {
        AlarmReceiver.cancelAlarm();

        AlarmManager alarmManager = (AlarmManager) App.mInstance.getSystemService(Context.ALARM_SERVICE);
        // Fire one minute before the session expires
        long futureInMillis = (expire - 60) * 1000;
        // expire is read as seconds: with expire 3600, futureInMillis is 3,540,000 ms, so the
        // alarm fires 59 minutes from now; with isForce set, it fires at the current time.
        long triggerDate = System.currentTimeMillis();
        if (!isForce) triggerDate += futureInMillis;

        // Releases below 19 only offer set; from 19 setExact keeps the timing exact, and from 23
        // setExactAndAllowWhileIdle also fires while the device is in Doze idle mode.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerDate, AlarmReceiver.getPendingIntent());
        } else if (19 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerDate, AlarmReceiver.getPendingIntent());
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerDate, AlarmReceiver.getPendingIntent());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is handed to the job service so that the receiver returns quickly.
        SessionControlService.enqueueWork(context, intent);
    }
}
