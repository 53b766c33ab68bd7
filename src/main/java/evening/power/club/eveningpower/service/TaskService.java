/*
 * Computes daily trigger times and arms exact wake-up alarms for two receivers. setServiceAlarm
 * targets 17:00 for TaskBroadcastReceiver, and setUpdate targets 23:59 for
 * UpdateBroadcastReceiver. Each receiver calls its method again when it fires, which forms a daily
 * chain. getTime turns a same-day target into the next future instant. The IntentService itself
 * does no work when started.
 */
package evening.power.club.eveningpower.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class TaskService extends IntentService {

    public static final String TAG = "TaskService";

    public TaskService() {
        super(TAG);
    }

    /**
     * Intents delivered to the service are ignored.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, TaskService.class);
    }

    /**
     * Returns the target time if it is still ahead; otherwise it returns the same clock time
     * tomorrow. Example: at 18:30 with a 17:00 target, before() is false, one day is added, and
     * 17:00 tomorrow comes back. At exactly the target instant the result also moves to tomorrow.
     * The passed calendar is mutated.
     */
    private static long getTime(Calendar calendar) {

        long res = 0;

        Calendar curentTime = Calendar.getInstance();

        if (curentTime.before(calendar)) {
            res = calendar.getTimeInMillis();
        } else {
            // Adding to DAY_OF_MONTH rolls over months and years; from January 31 it gives
            // February 1.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            res = calendar.getTimeInMillis();
        }
        return res;
    }

    /**
     * Today at 17:00:00 in the default time zone; milliseconds are not cleared, so the sub-second
     * part of the current time remains.
     */
    private static Calendar notificationTime() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Today at 23:59:00, with the current milliseconds kept as in notificationTime.
     */
    private static Calendar updateTime() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Logs and returns the time 10 seconds from now.
     */
    private static long testTime() {
        Log.d("myLog", "gooo");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 10);
        return calendar.getTimeInMillis();
    }

    /**
     * Logs and returns the time 20 seconds from now.
     */
    private static long testTimeOne() {
        Log.d("myLog", "uopdate");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 20);
        return calendar.getTimeInMillis();
    }

    public static void setServiceAlarm(Context context) {

        Intent intent = new Intent(context.getApplicationContext(), TaskBroadcastReceiver.class);

        intent.setAction(TaskBroadcastReceiver.ACTION_ALARM);

        // Request code 0 with an intent of the same component and action yields the same
        // PendingIntent each time, so re-arming replaces the pending alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        long time = getTime(notificationTime());


        // With no AlarmManager nothing is scheduled and the daily chain stops.
        if (alarmManager != null) {
            // API 23+ fires exactly even in Doze; API 21–22 uses setExact; older versions use set,
            // which the system may batch or defer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle
                        (AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setExact
                        (AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            }
        }
    }

    public static void setUpdate(Context context) {

        // Targets UpdateBroadcastReceiver, a different component from setServiceAlarm, so the two
        // alarms never replace each other.
        Intent intent = new Intent(context.getApplicationContext(), UpdateBroadcastReceiver.class);

        intent.setAction(UpdateBroadcastReceiver.ACTION_UPDATE);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        long time = getTime(updateTime());


        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle
                        (AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setExact
                        (AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            }
        }
    }

}
