/*
 * Builds and posts the task reminder notification when the alarm broadcast arrives, then arms the
 * next reminder. onReceive assembles a builder whose text carries the count of tasks TaskManager
 * returns for "0". It attaches a PendingIntent that opens WelcomeActivity with its parent back
 * stack. On Android O and later it registers the channel before posting. It ends by calling
 * TaskService.setServiceAlarm, so each delivery schedules the following one.
 */
package evening.power.club.eveningpower.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

public class TaskBroadcastReceiver extends BroadcastReceiver {
    /**
     * Matches the action TaskService.setServiceAlarm puts on the alarm intent.
     */
    public static final String ACTION_ALARM = "evening.power.club.eveningpower.ACTION_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The builder and the channel must use the same id; on Android O and later, a notification
        // posted to a channel that was never created is not shown.
        String channelId = "task_channel_notification";
        CharSequence name = context.getString(R.string.app_name);
        NotificationCompat.Builder notificationBuilder = getNotification(context, channelId);
        TaskStackBuilder taskStackBuilder = getStackBuilder(context);
        NotificationManager notificationManager = getNotificationManager(context);
        notificationBuilder.setContentIntent(getResultPending(taskStackBuilder));
        // Removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);

        // NotificationChannel exists only from API 26; creating a channel whose id already exists
        // does not add a second one, so repeating this on every broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(getChannel(channelId, name));
        }

        // The fixed id 0 makes each reminder replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
        // Arms the next reminder; without this call the chain stops until SingleFragmentActivity
        // is created again.
        TaskService.setServiceAlarm(context);
    }

    @NonNull
    private TaskStackBuilder getStackBuilder(Context context) {
        // Tapping opens WelcomeActivity with its declared parent chain beneath it, so Back follows
        // that chain rather than leaving the app.
        return TaskStackBuilder.create(context)
                .addParentStack(WelcomeActivity.class)
                .addNextIntent(new Intent(context, WelcomeActivity.class));
    }

    @NonNull
    private NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    private NotificationCompat.Builder getNotification(Context context, String channelId) {
        // The task count is substituted into the text_to_notification format string.
        String text = context.getString(R.string.text_to_notification, getListToDo(context));
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_moon)
                .setContentTitle(context.getString(R.string.title_notification))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setContentText(text);
    }


    /**
     * Counts the tasks TaskManager returns for the "0" argument.
     */
    private int getListToDo(Context context) {
        return TaskManager.get(context).getTaskToDo("0").size();
    }

    @NonNull
    private PendingIntent getResultPending(TaskStackBuilder stackBuilder) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call.
        return stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel getChannel(String channelId, CharSequence name) {
        // Channel settings are fixed once the channel exists on a device, so changing lights,
        // vibration or importance here does not affect installs that already created it.
        NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.enableVibration(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return mChannel;
    }

}
