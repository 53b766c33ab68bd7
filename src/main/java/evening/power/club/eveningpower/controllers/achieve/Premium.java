/*
 * Grants achievement "8" on a background thread. It marks the achievement earned, sets its level
 * straight to 6, pays ONE_LEVEL_REWARD coins and shows the dialog. These are setAchieve's steps
 * with a fixed level and a fixed amount.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;

import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.model.Achieve;

public class Premium extends AchieveUpdate {

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final String TYPE = "8";
                AchieveManager manager = AchieveManager.get(context);
                Achieve achieve = manager.getAchieve(TYPE);
                // The amount is always 10 here; getReward is not used.
                int amount = ONE_LEVEL_REWARD;
                achieve.setEarned(true);
                // At level 6, TextConstructor.getDescription returns only the max-level text for
                // this achievement.
                achieve.setLevel(6);
                manager.updateAchieve(achieve);
                AddCoin.completeTask(context, amount);
                Drawable drawable = getDrawables(achieve, context);
                showDialog(drawable, amount, context, achieve.getTitle());
                AnalyticsTransactionsManager.get(context).addIncome(amount);
            }
        });
        thread.start();
    }
}
