/*
 * Checks unlocking and adding tasks from the Unlocks tab. Rows are found by the index of the
 * spirit task of a given level in getTasks(null) order. Unlocking pays the cost and enables the
 * next level. Too few coins, premium-only levels and locked levels each open their own dialog.
 * Adding pays its cost and lists the task on the tasks tab until it is switched off.
 */
package evening.power.club.eveningpower;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.LockLevelDialog;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;
import evening.power.club.eveningpower.view.dialog.PremiumTaskDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewUnlockFragment;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UnlockTaskTest extends AppTestBase {

    @Test
    public void unlockingPaysTheCostAndEnablesTheNextLevel() {
        WelcomeActivity activity = launchAfterTips();
        setCash(20);

        // Level 1 costs nothing and opens level 2; level 2 then takes the exact balance of 20.
        openUnlock(activity, 1);
        activity.findViewById(R.id.switch_unlock).performClick();
        idle();
        // The congratulation snackbar appears after the unlock; polling waits for it.
        waitFor(() -> app.getString(R.string.congratulation).equals(snackbarText(activity)));
        assertTrue(task(2).isEnableUnlock());

        openUnlock(activity, 2);
        activity.findViewById(R.id.switch_unlock).performClick();
        idle();
        // Unlocking level 2 spends the exact 20, enables level 3 and leaves level 4 disabled.
        waitFor(() -> task(3).isEnableUnlock());
        assertTrue(task(2).isLock());
        assertEquals(0, (int) user().getCash());
        assertEquals("0", header(activity));
        assertFalse(task(4).isEnableUnlock());
    }

    @Test
    public void tooFewCoinsPremiumOnlyAndLockedLevelsAreRefused() {
        WelcomeActivity activity = launchAfterTips();
        // Level 2 is enabled by hand so the only obstacle left is cash: 19 is one below its cost.
        Task next = task(2);
        next.setEnableUnlock(true);
        TaskManager.get(app).updateTask(next);
        setCash(19);

        openUnlock(activity, 2);
        Switch unlock = activity.findViewById(R.id.switch_unlock);
        unlock.performClick();
        idle();
        // NoCoinDialog is the last fragment added, and the switch returns to unchecked.
        assertTrue(dialog(activity) instanceof NoCoinDialog);
        assertFalse(unlock.isChecked());
        assertFalse(task(2).isLock());
        assertEquals(19, (int) user().getCash());

        // Level 6 is premium-only for this user and opens PremiumTaskDialog.
        openUnlock(activity, 6);
        assertTrue(dialog(activity) instanceof PremiumTaskDialog);
        // Level 3 was never enabled, so it opens LockLevelDialog.
        openUnlock(activity, 3);
        assertTrue(dialog(activity) instanceof LockLevelDialog);
    }

    @Test
    public void addingPaysTheCostAndListsTheTaskUntilSwitchedOff() {
        WelcomeActivity activity = launchAfterTips();
        Task task = task(2);
        // Task 2 is made enabled and already unlocked, so its view offers the add switch. Its add
        // cost equals the 10 coins set here.
        task.setEnableUnlock(true);
        task.setLock(true);
        TaskManager.get(app).updateTask(task);
        setCash(10);

        openUnlock(activity, 2);
        assertTrue(current(activity) instanceof ViewUnlockFragment);
        activity.findViewById(R.id.switch_add_task).performClick();
        idle();
        assertTrue(task(2).isAddTask());
        assertEquals(0, (int) user().getCash());
        assertEquals("0", header(activity));
        // The tasks tab lists exactly the one added task.
        assertEquals(1, tasksTab(activity).getItemCount());

        openUnlock(activity, 2);
        Switch add = activity.findViewById(R.id.switch_add_task);
        // Reopening shows the stored add state; switching it off removes the task from the tasks
        // tab with no refund.
        assertTrue(add.isChecked());
        add.performClick();
        idle();
        assertFalse(task(2).isAddTask());
        assertEquals(0, tasksTab(activity).getItemCount());
    }

    /** The spirit task of the given level. */
    private Task task(int level) {
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        return tasks.get(position(tasks, level));
    }

    /**
     * openUnlock reuses this index as the adapter position, so the Unlocks list is taken to be in
     * getTasks(null) order.
     */
    private int position(List<Task> tasks, int level) {
        int i = 0;
        while (!tasks.get(i).getType().equals("spirit") || tasks.get(i).getLevel() != level) i++;
        return i;
    }

    /** Opens the Unlocks tab and clicks the task's row, as listed there. */
    private void openUnlock(WelcomeActivity activity, int level) {
        activity.findViewById(R.id.unlocks_btn).performClick();
        idle();
        int position = position(TaskManager.get(app).getTasks(null), level);
        RecyclerView list = activity.findViewById(R.id.unlocks_recycler_view);
        // Scrolling and idling let the row at that position get laid out and receive a view holder
        // to click.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Switches to the tasks tab and returns its list adapter, whose count is the number of listed
     * tasks.
     */
    private RecyclerView.Adapter tasksTab(WelcomeActivity activity) {
        activity.findViewById(R.id.tasks_btn).performClick();
        idle();
        return ((RecyclerView) activity.findViewById(R.id.tasks_recycler_view)).getAdapter();
    }

    private Fragment dialog(WelcomeActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment is taken as the most recently opened dialog.
        return fragments.get(fragments.size() - 1);
    }

    private String header(WelcomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.coin_count)).getText().toString();
    }

    private String snackbarText(WelcomeActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Null when no snackbar has been shown, which keeps waitFor polling.
        return text == null ? null : text.getText().toString();
    }
}
