/*
 * Runs on the update alarm: it clears the day flag on each task returned by getUpdateList("1") and
 * saves it. It then resets progress through SetProgress for every task getTasks(null) returns.
 * Finally it records an analytics summary and schedules the next update alarm.
 */
package evening.power.club.eveningpower.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsSummaryManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.progress.SetProgress;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

/**
 * Nightly reset driven by the 23:59 alarm. It re-arms the alarm for the next night when done.
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {
    /**
     * Matches the action TaskService.setUpdate puts on the alarm intent.
     */
    public static final String ACTION_UPDATE = "evening.power.club.eveningpower.ACTION_UPDATE";

    private List<Task> updateList(Context context) {
        return TaskManager.get(context).getUpdateList("1");
    }

    private List<Task> resetList(Context context) {
        return TaskManager.get(context).getTasks(null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Day flags are cleared and saved before any progress reset; UpdateTaskService.reset uses
        // the same order.
        List<Task> taskList = updateList(context);

        for (Task task : taskList) {
            task.setDayTask(false);
            TaskManager.get(context).updateTask(task);
        }

        List<Task> resetTask = resetList(context);

        for (Task task : resetTask) {
           new SetProgress(task, context).resetProgress();
        }

       // The summary is added after all resets, then the alarm is re-armed; since the time is now
       // at or past 23:59, getTime moves the target to tomorrow.
       AnalyticsSummaryManager.get(context).addSummary();
       TaskService.setUpdate(context);
    }

}
