/*
 * Raises achievement "1" when the open tasks of the given type number exactly MAX_LEVEL_TASK. It
 * runs on its own thread and repeats setAchieve's steps inline, with its own rule for stepping the
 * level.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;

import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Achieve;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

public class Climber extends AchieveUpdate {

    public static void update(final Context context, final String type) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TaskManager manager = TaskManager.get(context);
                // Only the size of this list matters, so 6 or 8 open tasks do nothing.
                List<Task> taskList = manager.getTaskTypeOpen(type);
                AchieveManager achieves = AchieveManager.get(context);
                Achieve achieve = achieves.getAchieve("1");
                // There is no preference check here, so every call that finds exactly 7 open tasks
                // raises the level again.
                if (MAX_LEVEL_TASK == taskList.size()) {
                    int amount;
                    int curLevel = achieve.getLevel();
                    curLevel++;
                    // levels 2 and 5 are skipped
                    if (curLevel == 2) {
                        curLevel++;
                    } else if (curLevel == 5) {
                        curLevel++;
                    }
                    // Examples: a stored 1 becomes 3 and pays 30, and a stored 4 becomes 6 and
                    // pays 60. A stored 6 becomes 7, which getReward maps to 0.
                    achieve.setLevel(curLevel);
                    achieve.setEarned(true);
                    achieves.updateAchieve(achieve);
                    amount = getReward(curLevel);
                    AddCoin.completeTask(context, amount);
                    Drawable drawable = getDrawables(achieve, context);
                    showDialog(drawable, amount, context, achieve.getTitle());
                    AnalyticsTransactionsManager.get(context).addIncome(amount);
                }
            }
        });
        thread.start();
    }
}
