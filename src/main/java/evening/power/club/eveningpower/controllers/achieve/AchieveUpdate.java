/*
 * Shared base for the achievement updaters. It holds helpers that load an achievement's image from
 * assets, map a level to its coin reward, raise an achievement one level and pay for it, and show
 * the congratulation dialog. The subclasses run their checks on background threads and either call
 * setAchieve or repeat its steps. setAchieve reads the achievement from AchieveManager, saves the
 * raised level, credits coins through AddCoin, shows the dialog and records the income with
 * AnalyticsTransactionsManager, in that order.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.model.Achieve;
import evening.power.club.eveningpower.view.dialog.CongratulationsAchieve;

import java.io.IOException;
import java.io.InputStream;

public class AchieveUpdate {

    /**
     * Exact number of open tasks of one type that Climber needs before it raises its achievement.
     */
    static final int MAX_LEVEL_TASK = 7;
    private static final int FIVE_LEVEL_REWARD = 50;
    private static final int SIX_LEVEL_REWARD = 60;
    private static final int FOUR_LEVEL_REWARD = 40;
    private static final int THREE_LEVEL_REWARD = 30;
    private static final int TWO_LEVEL_REWARD = 20;
    static final int ONE_LEVEL_REWARD = 10;

    /**
     * Loads the image named by achieve.getImage() from the app assets, and try-with-resources
     * closes the stream. On an IOException the trace is printed and null is returned, so callers
     * can pass a null drawable on to the dialog.
     */
    static Drawable getDrawables(Achieve achieve, Context context) {
        Drawable drawable = null;
        try (InputStream inputStream = context.getAssets().open(achieve.getImage())) {
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Levels 1 to 6 pay 10 coins per level, so level 4 gives 40. Any other level, such as 0 or 7,
     * leaves the reward at 0.
     */
    static int getReward(int level) {
        int reward = 0;
        switch (level) {
            case 1:
                reward = ONE_LEVEL_REWARD;
                break;
            case 2:
                reward = TWO_LEVEL_REWARD;
                break;
            case 3:
                reward = THREE_LEVEL_REWARD;
                break;
            case 4:
                reward = FOUR_LEVEL_REWARD;
                break;
            case 5:
                reward = FIVE_LEVEL_REWARD;
                break;
            case 6:
                reward = SIX_LEVEL_REWARD;
                break;
        }
        return reward;
    }

    /**
     * The method is static synchronized, so calls from the updater threads take turns on the class
     * lock and each call reads the level the previous call saved. Example: a stored level of 2
     * becomes 3, is saved as earned, and pays 30 coins. Career, Climber and Premium make their own
     * updates without going through this method.
     */
    static synchronized void setAchieve(Context context, String type) {
        int amount;
        AchieveManager manager = AchieveManager.get(context);
        Achieve achieve = manager.getAchieve(type);
        int level = achieve.getLevel();
        level++;
        achieve.setLevel(level);
        achieve.setEarned(true);
        manager.updateAchieve(achieve);
        // The reward is looked up for the new level, not the old one.
        amount = getReward(level);
        AddCoin.completeTask(context, amount);
        AddCoin.musicCoin(context);
        Drawable drawable = getDrawables(achieve, context);
        showDialog(drawable, amount, context, achieve.getTitle());
        AnalyticsTransactionsManager.get(context).addIncome(amount);
    }

    static void showDialog(Drawable drawable, int amount, Context context, String title) {
        final DialogFragment dialogFragment = CongratulationsAchieve.newInstance(drawable, amount, title);
        // context must be a FragmentActivity, or these casts throw ClassCastException.
        final FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // The updaters call this from their own threads, so the dialog is shown on the main thread,
        // and not once the activity has saved its state.
        ((FragmentActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!manager.isStateSaved()) {
                    dialogFragment.show(manager, null);
                }
            }
        });
    }

}
