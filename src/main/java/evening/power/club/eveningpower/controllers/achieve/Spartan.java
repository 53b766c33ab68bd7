/*
 * Counts the ProgressManager entries whose count is at least 28 and may raise achievement "6" for
 * certain exact totals. update scans the entries on a new thread and passes the total to
 * getCountTasks. getCountTasks maps the total to a preference key and calls setAchieve when that
 * key's flag is set.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.preferences.AchievePreferences;

import java.util.List;

public class Spartan extends AchieveUpdate {

    private static final String TYPE = "6";
    /**
     * Totals of 2, 3, 4, 5, 7 and 8 check spartan_1 to spartan_6. A total of 0, 1, 9 or any other
     * value falls to default and does nothing.
     */
    private static void getCountTasks(int countTask,final Context context) {
        AchievePreferences preferences = new AchievePreferences(context);
        switch (countTask) {
            case 2:
                if(preferences.getEarned("spartan_1")) {
                    setAchieve(context, TYPE);
                }
                break;
            case 3:
                if(preferences.getEarned("spartan_2")) {
                    setAchieve(context, TYPE);
                }
                break;
            case 4:
                if(preferences.getEarned("spartan_3")) {
                    setAchieve(context, TYPE);
                }
                break;
            case 5:
                if(preferences.getEarned("spartan_4")) {
                    setAchieve(context, TYPE);
                }
                break;
            case 7:
                if(preferences.getEarned("spartan_5")) {
                    setAchieve(context, TYPE);
                }
                break;
            case 8:
                if(preferences.getEarned("spartan_6")) {
                    setAchieve(context, TYPE);
                }
                break;
            default:
                break;
        }
    }

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int countTask = 0;
                ProgressManager manager = ProgressManager.get(context);
                List<Progress> progresses = manager.getProgresses();
                // An entry adds one to the total when its own count is 28 or more. For example,
                // counts 30, 27 and 28 give a total of 2, which checks spartan_1.
                final int SPARTAN_COFF = 28;
                for (Progress progress : progresses) {
                    if(progress.getCount() >= SPARTAN_COFF) {
                        countTask++;
                    }
                }
               getCountTasks(countTask, context);
            }
        });
        thread.start();
    }
}
