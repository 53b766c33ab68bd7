/*
 * Exposes the update receiver's two reset passes as a direct call, so callers can run the reset
 * without writing a summary or touching the 23:59 alarm. The class holds no fields.
 */
package evening.power.club.eveningpower.service;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.progress.SetProgress;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

/**
 * Performs the same steps as UpdateBroadcastReceiver.onReceive except addSummary and re-arming
 * the alarm. Keep the two matching when changing either.
 */
public class UpdateTaskService {

    /**
     * Returns a new object on each call; nothing is shared between callers.
     */
    public static UpdateTaskService getInstance() {
        return new UpdateTaskService();
    }

    private List<Task> updateList(Context context) {
        return TaskManager.get(context).getUpdateList("1");
    }

    private List<Task> resetList(Context context) {
        return TaskManager.get(context).getTasks(null);
    }

    /**
     * Clears the day flag on each task from getUpdateList("1"), saves it, then resets progress for
     * every task from getTasks(null).
     */
    public void reset(Context context) {
        List<Task> taskList = updateList(context);

        for (Task task : taskList) {
            task.setDayTask(false);
            TaskManager.get(context).updateTask(task);
        }

        List<Task> resetTask = resetList(context);

        for (Task task : resetTask) {
            new SetProgress(task, context).resetProgress();
        }

    }
}
