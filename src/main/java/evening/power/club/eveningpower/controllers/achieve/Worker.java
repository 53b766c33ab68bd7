/*
 * Counts the tasks TaskManager returns and checks the count against six ranges, which may raise
 * achievement "9" through setAchieve. Each call reads the tasks on a new thread. The flag in
 * AchievePreferences for the matched range decides whether setAchieve runs.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.preferences.AchievePreferences;

import java.util.List;

/**
 * Achievement type "9", driven by how many tasks are in the day list (addTask "1"), as in
 * Juggler.
 */
public class Worker extends AchieveUpdate {

    private static final String TYPE = "9";

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TaskManager manager = TaskManager.get(context);
                final String ADD_TASK = "1";
                List<Task> tasks = manager.getTasks(ADD_TASK);
                AchievePreferences preferences = new AchievePreferences(context);
                int taskCount = tasks.size();
                // The tests run in order and the first match wins, so 10 tasks stop at worker_1. A
                // count below 8 matches nothing.
                if(taskCount >=8 && taskCount <=11) {
                    if(preferences.getEarned("worker_1")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskCount >=8 && taskCount <=15) {
                    if(preferences.getEarned("worker_2")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskCount >=16 && taskCount <=19) {
                    if(preferences.getEarned("worker_3")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskCount >=20 && taskCount <= 23) {
                    if(preferences.getEarned("worker_4")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskCount >=24 && taskCount <=27) {
                    if(preferences.getEarned("worker_5")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskCount >=28) {
                    if(preferences.getEarned("worker_6")) {
                        setAchieve(context, TYPE);
                    }
                }
            }
        });
        thread.start();
    }
}
