/*
 * Handles two coin purchases on a task: adding it and unlocking it, and each is given a Switch.
 * Both subtract the matching cost from the current user's cash. When the result is zero or more,
 * they set the task flag, store the new cash and the task, and record the cost for analytics.
 * Otherwise they show NoCoinDialog and turn the switch off. After a successful unlock, a
 * background thread enables the next task of the same type. The context must be a
 * FragmentActivity.
 */
package evening.power.club.eveningpower.controllers.transaction;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Switch;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.SnackBarManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;

public class TaskTransaction extends CoinTransaction {
    private Context context;
    private FragmentActivity activity;
    /**
     * Holds the most recently shown NoCoinDialog and is replaced on each failed purchase.
     */
    private DialogFragment dialog;

    public TaskTransaction(Context context) {
        super(context);
        this.context = context;
        this.activity = (FragmentActivity) context;
    }

    public void addToTask(final Task task, Switch s) {
        int cost = task.getCostAdd();
        int coin = transactionCommit(cost);

        if (coin >= 0) {
            task.setAddTask(true);
            UserManager.get(context).updateCash(getCurrUser(), coin);
            TaskManager.get(context).updateTask(task);
            AnalyticsTransactionsManager.get(context).addCost(cost);
        } else {
            dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            // Switching the toggle back off keeps it from showing an add that was never paid for.
            s.setChecked(false);
        }
    }

    /**
     * Returns the lock flag, which unlockTask sets to true once the unlock is paid.
     */
    public boolean isUnlockTask(final Task task) {
        return task.isLock();
    }

    public void unlockTask(final Task task, Switch s, final View view) {
        int cost = task.getCostUnlock();
        int coin = transactionCommit(cost);

        if (coin >= 0) {
            task.setLock(true);
            UserManager.get(context).updateCash(getCurrUser(), coin);
            TaskManager.get(context).updateTask(task);
            // The task is saved before this call, and the next level is enabled later on another
            // thread, so this method returns first.
            updateNextLevel(task, view);
            AnalyticsTransactionsManager.get(context).addCost(cost);
        } else {
            dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            s.setChecked(false);
        }
    }

    private void updateNextLevel(final Task task, final View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String type = task.getType();
                Task nextLevel = TaskManager.get(context).getGroupTask(type);

                // When the group has no further task, nothing is enabled and no snackbar appears.
                if (nextLevel != null) {
                    nextLevel.setEnableUnlock(true);
                    TaskManager.get(context).updateTask(nextLevel);
                    // The snackbar's views are built and shown on the main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SnackBarManager.setCongratulation(context.getString(R.string.congratulation), view, context).show();
                        }
                    });
                }
            }
        }).start();
    }

    public boolean isEnableLock(Task task) {
        return task.isEnableUnlock();
    }
}
