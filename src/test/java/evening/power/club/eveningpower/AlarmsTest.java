/*
 * Tests the two scheduled alarms, the task reminder and the nightly update. Helpers find a
 * scheduled alarm by its intent action in the shadow AlarmManager and fire it the way the system
 * would. They also check that it is armed again within the next day at a given hour and minute.
 * Each test first launches past the tips and sets task flags or progress rows through the
 * managers. It then fires one alarm and checks the notification, the database and the new
 * schedule.
 */
package evening.power.club.eveningpower;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsSummaryManager;
import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.service.TaskBroadcastReceiver;
import evening.power.club.eveningpower.service.UpdateBroadcastReceiver;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlarmsTest extends AppTestBase {

    /**
     * Returns the first scheduled alarm whose saved intent carries the action, or null when none
     * is armed. fire expects one to exist, and it dereferences the result directly.
     */
    private ScheduledAlarm alarm(String action) {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /** Fires the pending alarm as the system would: it leaves the schedule and is delivered. */
    private void fire(String action) throws Exception {
        ScheduledAlarm alarm = alarm(action);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        // send() delivers the pending intent, and idle() then lets the receiver's queued work run.
        alarm.operation.send();
        idle();
    }

    private void assertArmedAt(String action, int hour, int minute) {
        ScheduledAlarm alarm = alarm(action);
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger must fall within the next 24 hours, so an alarm left at a past time of day
        // fails. For example, re-arming for 17:00 while the test runs at 18:00 must give 17:00
        // tomorrow.
        long ahead = at.getTimeInMillis() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 3600 * 1000L);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    /**
     * added maps to setAddTask and done to setDayTask, and the row is saved through TaskManager
     * before any alarm fires.
     */
    private void markTask(Task task, boolean added, boolean done) {
        task.setAddTask(added);
        task.setDayTask(done);
        TaskManager.get(app).updateTask(task);
    }

    @Test
    public void notificationTellsTheTasksLeftAndReArms() throws Exception {
        launchAfterTips();
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        // Three tasks are in the day and one of them is done, which leaves two; the fourth is not
        // in the day and must not be counted.
        markTask(tasks.get(0), true, false);
        markTask(tasks.get(1), true, false);
        markTask(tasks.get(2), true, true);
        markTask(tasks.get(3), false, false);

        fire(TaskBroadcastReceiver.ACTION_ALARM);

        Notification notification = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.text_to_notification, 2),
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Firing must leave the next reminder armed for 17:00.
        assertArmedAt(TaskBroadcastReceiver.ACTION_ALARM, 17, 0);
    }

    @Test
    public void nightlyUpdateClearsTheDayResetsLapsedStreaksAddsASummaryAndReArms() throws Exception {
        launchAfterTips();
        // Launching alone must already arm the update.
        assertArmedAt(UpdateBroadcastReceiver.ACTION_UPDATE, 23, 59);
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        markTask(tasks.get(0), true, true);
        markTask(tasks.get(1), true, true);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // A streak last dated yesterday must drop to zero when the update runs, while one dated
        // today keeps its count of 6.
        Progress lapsed = streak(tasks.get(2), 5, yesterday);
        Progress kept = streak(tasks.get(1), 6, Calendar.getInstance());

        fire(UpdateBroadcastReceiver.ACTION_UPDATE);

        // After the update, getUpdateList for "1" is empty, including the two tasks marked done
        // above.
        assertTrue(TaskManager.get(app).getUpdateList("1").isEmpty());
        assertEquals(0, ProgressManager.get(app).getProgress(lapsed.getUuidTask().toString()).getCount());
        assertEquals(6, ProgressManager.get(app).getProgress(kept.getUuidTask().toString()).getCount());
        // The test polls with waitFor because the summary row may be written after idle() returns.
        waitFor(() -> AnalyticsSummaryManager.get(app).getSummaries().size() == 1);
        // The single summary must equal the user's cash when the update ran.
        assertEquals((int) user().getCash(), (int) AnalyticsSummaryManager.get(app).getSummaries().get(0).getSummary());
        assertArmedAt(UpdateBroadcastReceiver.ACTION_UPDATE, 23, 59);
    }

    private Progress streak(Task task, int count, Calendar day) {
        Progress progress = new Progress();
        progress.setUuidTask(task.getUuid());
        progress.setCount(count);
        progress.setDate(day.getTime());
        ProgressManager.get(app).addProgress(progress);
        return progress;
    }
}
