package evening.power.club.eveningpower.controllers.progress;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.achieve.Bourgeois;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.CongratulationsProgress;

/**
 * Pays milestone rewards into the user's cash and shows the congratulation dialog. Every cash read
 * goes through getUser(), so a stored user must exist.
 */
public class ShowCongratulations {
    private Task task;
    private Context context;
    private UserManager user;
    private Progress progress;

    public ShowCongratulations(Task task, Context context, Progress progress) {
        this.task = task;
        this.context = context;
        user = UserManager.get(context);
        this.progress = progress;
    }

    private void addIncome(int rewards){
        AnalyticsTransactionsManager.get(context).addIncome(rewards);
        if (isPremium())
            Bourgeois.update(context);
    }

    /**
     * Cash is read once, before the switch. A count outside 2 to 5 pays nothing, but progress is
     * still written back.
     */
    private int initReward(int count) {
        int reward = 0;
        int cash = user.getUser().getCash();
        switch (count) {
            case 2:
                reward = 5;
                addIncome(reward);
                progress.setBronze(true);
                setReward(cash + reward);
                break;
            case 3:
                reward = 10;
                addIncome(reward);
                progress.setSilver(true);
                setReward(cash + reward);
                break;
            case 4:
                reward = 20;
                addIncome(reward);
                progress.setGold(true);
                setReward(cash + reward);
                break;
            case 5:
                reward = 50;
                addIncome(reward);
                progress.setDiamond(true);
                setReward(cash + reward);
                break;
        }
        ProgressManager.get(context).updateProgress(progress);
        return reward;
    }

    private boolean isPremium(){
        return new PremiumControl(context).isPremium();
    }

    private void setReward(int cash) {
        user.updateCash(user.getUser(), cash);
    }

    /**
     * Opens the dialog showing reward, the coins already paid. context must be a FragmentActivity,
     * or the cast throws.
     */
    private void showCongratulations(int reward) {
        CongratulationsProgress congratulationsProgress =
                CongratulationsProgress.newInstance(
                        new GetProgressRewards(task, context).getRewards(),
                        reward);
        FragmentManager manager = ((FragmentActivity)context).getSupportFragmentManager();
        congratulationsProgress.show(manager, null);
    }

    /**
     * Each milestone opens the dialog only while its flag is unset, with what initReward pays for
     * its medal number: 7 days bronze (2), 14 silver (3), 28 gold (4), 70 diamond (5). Cash and
     * flags are updated before the dialog appears. Any other count does nothing.
     */
    public void show(int count) {
        if (count == 7 && !progress.isBronze()) {
            showCongratulations(initReward(2));
        }else if (count == 14 && !progress.isSilver()) {
            showCongratulations(initReward(3));
        } else if(count == 28 && !progress.isGold()) {
            showCongratulations(initReward(4));
        }else if (count == 70 && !progress.isDiamond()) {
            showCongratulations(initReward(5));
        }
    }

    /**
     * Adds reward to the stored balance before the dialog opens, and the dialog shows that same
     * amount. No medal is paid or set here.
     */
    public void showDialog(int reward){
        int cash = user.getUser().getCash();
        setReward(cash + reward);
        showCongratulations(reward);
    }
}
