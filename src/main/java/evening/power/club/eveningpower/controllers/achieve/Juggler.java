/*
 * Counts the tasks TaskManager returns and may raise achievement "5" through setAchieve when the
 * count is one of six exact values. Each call runs on a fresh thread and reads the tasks again.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.preferences.AchievePreferences;

import java.util.List;

/**
 * Achievement type "5", driven by how many tasks are in the day list (addTask "1").
 */
public class Juggler extends AchieveUpdate {

    private static final String TYPE = "5";

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TaskManager taskManager = TaskManager.get(context);
                final String ADD_TASK ="1";
                // Only the size of the list is used; its entries are not inspected.
                List<Task> taskList = taskManager.getTasks(ADD_TASK);

                AchievePreferences preferences = new AchievePreferences(context);
                // Only exact sizes match: 5, 7, 10, 12, 15 and 17 check juggler_1 to juggler_6 in
                // turn, so 6 or 20 tasks do nothing. These sizes are the numbers TextConstructor
                // shows for Juggler levels 0 to 5.
                if(taskList.size() == 5) {
                    // The flag for the matched size decides whether setAchieve runs. setAchieve
                    // then raises the stored level by one, whichever key matched.
                    if(preferences.getEarned("juggler_1")) {
                        setAchieve(context, TYPE);
                    }
                } else if(taskList.size() == 7) {
                    if(preferences.getEarned("juggler_2")) {
                        setAchieve(context, TYPE);
                    }
                } else if (taskList.size() == 10) {
                    if(preferences.getEarned("juggler_3")) {
                        setAchieve(context, TYPE);
                    }
                } else if (taskList.size() == 12) {
                    if(preferences.getEarned("juggler_4")) {
                        setAchieve(context, TYPE);
                    }
                } else if (taskList.size() == 15) {
                    if(preferences.getEarned("juggler_5")) {
                        setAchieve(context, TYPE);
                    }
                } else if (taskList.size() == 17) {
                    if(preferences.getEarned("juggler_6")) {
                        setAchieve(context, TYPE);
                    }
                }
            }
        });
        thread.start();
    }
}
