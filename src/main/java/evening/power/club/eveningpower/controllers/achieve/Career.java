/*
 * Raises achievement "2" by one level on a background thread when TaskManager reports the given
 * task level as open. It repeats setAchieve's steps with the type fixed. It runs outside that
 * method's class lock and makes no AddCoin.musicCoin call.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;

import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Achieve;

public class Career extends AchieveUpdate {

    private static final String TYPE = "2";

    public static void update(final Context context, final int level) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AchieveManager manager = AchieveManager.get(context);
                Achieve achieve = manager.getAchieve(TYPE);
                TaskManager task = TaskManager.get(context);
                // The level is passed in its string form, so 3 becomes "3".
                boolean taskLevel = task.getTaskLevelOpen(String.valueOf(level));
                if (taskLevel) {
                    int amount;
                    int curLevel = achieve.getLevel();
                    curLevel++;
                    achieve.setLevel(curLevel);
                    achieve.setEarned(true);
                    manager.updateAchieve(achieve);
                    // The reward follows the raised level: a stored 1 becomes 2 and pays 20.
                    // Raising past 6 pays 0, because getReward covers only levels 1 to 6.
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
