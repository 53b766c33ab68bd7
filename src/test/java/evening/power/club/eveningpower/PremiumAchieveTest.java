/*
 * Checks a premium user's achievements, both earned through the UI and awarded in the background.
 * Unlocking spirit level 5 when levels 1 to 7 are prepared earns achievement "1". That leaves 10
 * coins, records 10 income, and the dialog keeps its reward and title across recreate. Calling
 * Bourgeois.update on a stopped activity after 200 income records 10 more income and raises
 * achievement "3" with no dialog. Putting a fifth task in the day earns achievement "5" once, and
 * turning it off and on again pays nothing more.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.achieve.Bourgeois;

import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.model.analytics.Transactions;
import evening.power.club.eveningpower.view.dialog.CongratulationsAchieve;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewUnlockFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PremiumAchieveTest extends AppTestBase {

    @Test
    public void theSeventhUnlockedTaskOfATypeLevelsClimber() {
        ActivityController<WelcomeActivity> controller = startAfterTips();
        WelcomeActivity activity = controller.get();
        setPremium();
        for (int level = 1; level <= 7; level++) {
            Task task = task("spirit", level);
            task.setEnableUnlock(true);
            // Level 5 is the only one without the lock flag set, so it is the one unlocked through
            // the UI below.
            task.setLock(level != 5);
            TaskManager.get(app).updateTask(task);
        }
        setCash(50);

        openUnlock(activity, "spirit", 5);
        activity.findViewById(R.id.switch_unlock).performClick();
        idle();
        // The achievement is handled off the main thread; its dialog fragment appearing shows the
        // award ran.
        waitFor(() -> congratulations(activity) == 1);
        assertEquals(1, AchieveManager.get(app).getAchieve("1").getLevel());
        assertTrue(AchieveManager.get(app).getAchieve("1").isEarned());
        assertEquals(10, (int) user().getCash());
        // The award's coins are also recorded as income, so all transactions must add up to 10.
        waitFor(() -> incomes() == 10);

        // A rotation keeps what the dialog shows.
        controller.recreate();
        idle();
        CongratulationsAchieve dialog = (CongratulationsAchieve) controller.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CongratulationsAchieve).findFirst().get();
        assertEquals("10", dialog.getDialog().<TextView>findViewById(R.id.reward_coin).getText().toString());
        assertEquals(app.getString(R.string.title_text_achieve) + " " + AchieveManager.get(app).getAchieve("1").getTitle(),
                dialog.getDialog().<TextView>findViewById(R.id.title_achieve).getText().toString());
    }

    @Test
    public void anAwardWhileTheAppIsStoppedStillPaysAndRecordsItsIncome() {
        ActivityController<WelcomeActivity> controller = startAfterTips();
        setPremium();
        AnalyticsTransactionsManager.get(app).addIncome(200);
        // The starting income of 200 is written in the background, so the test waits for it before
        // stopping.
        waitFor(() -> incomes() == 200);

        // Paused and stopped, the activity is no longer in the foreground when the award runs.
        controller.pause().stop();
        Bourgeois.update(controller.get());
        // 200 + 10 = 210: the award adds one 10-coin income even while the activity is stopped.
        waitFor(() -> incomes() == 210);
        assertEquals(1, AchieveManager.get(app).getAchieve("3").getLevel());
        // No dialog is added while the activity is stopped.
        assertEquals(0, congratulations(controller.get()));
    }

    @Test
    public void aJugglerBandPaysOnlyOnce() {
        WelcomeActivity activity = launchAfterTips();
        setPremium();
        // Each of the four types' level 1 task goes into the day; the spirit level 2 task prepared
        // below becomes the fifth.
        for (String type : new String[]{"spirit", "energy", "health", "purity"}) {
            Task task = task(type, 1);
            task.setLock(true);
            task.setAddTask(true);
            TaskManager.get(app).updateTask(task);
        }
        Task fifth = task("spirit", 2);
        fifth.setEnableUnlock(true);
        fifth.setLock(true);
        TaskManager.get(app).updateTask(fifth);
        setCash(20);

        openUnlock(activity, "spirit", 2);
        activity.findViewById(R.id.switch_add_task).performClick();
        idle();
        waitFor(() -> congratulations(activity) == 1);
        assertEquals(1, AchieveManager.get(app).getAchieve("5").getLevel());

        // Off and on again: five tasks in the day a second time.
        activity.findViewById(R.id.switch_add_task).performClick();
        activity.findViewById(R.id.switch_add_task).performClick();
        idle();
        // Juggler's thread leaves no trace when it pays nothing: give it time to run.
        long end = System.currentTimeMillis() + 500;
        // The condition is only a clock, so this just keeps idling the looper for 500 ms before
        // the checks.
        waitFor(() -> System.currentTimeMillis() > end);
        // Still one dialog and level 1, and cash unchanged at 10: the second time the day holds
        // five tasks pays nothing.
        assertEquals(1, congratulations(activity));
        assertEquals(1, AchieveManager.get(app).getAchieve("5").getLevel());
        assertEquals(10, (int) user().getCash());
    }

    private Task task(String type, int level) {
        for (Task t : TaskManager.get(app).getTypeTasks(type)) {
            if (t.getLevel() == level) return t;
        }
        throw new AssertionError(type + level);
    }

    private void openUnlock(WelcomeActivity activity, String type, int level) {
        activity.findViewById(R.id.unlocks_btn).performClick();
        idle();
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        int position = 0;
        // The adapter position is taken from getTasks(null), so the unlocks list must use the same
        // order.
        while (!tasks.get(position).getType().equals(type) || tasks.get(position).getLevel() != level) {
            position++;
        }
        RecyclerView list = activity.findViewById(R.id.unlocks_recycler_view);
        // Scrolling lays out the target row; a row far down the list would have no view holder
        // otherwise.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(current(activity) instanceof ViewUnlockFragment);
    }

    private long congratulations(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CongratulationsAchieve).count();
    }

    private int incomes() {
        // Sums the income of every stored transaction, not just the newest one.
        int income = 0;
        for (Transactions t : AnalyticsTransactionsManager.get(app).getTransactions()) {
            income += t.getIncome();
        }
        return income;
    }
}
