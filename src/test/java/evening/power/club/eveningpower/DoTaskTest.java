/*
 * Finishes tasks from the day list through the UI and checks what gets stored. The first test
 * marks a spirit task done at zero coins. It expects a 6-coin reward, the task's day flag, a
 * progress count of 1, and one time row and one transaction row written in the background. It also
 * expects a done mark on the task's row. The second test seeds streak rows dated yesterday and
 * checks the extra rewards that appear in CongratulationsProgress dialogs. Helpers find a type's
 * level 1 task, add it to the day, and click it done.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTimeManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.CongratulationsProgress;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewTaskFragment;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DoTaskTest extends AppTestBase {
    @Test
    public void doneStoresTheRewardTheDayTheTimeAndTheIncome() {
        WelcomeActivity activity = launchAfterTips();
        addToDay("spirit");
        // Starting from 0 makes the coin count equal exactly the reward.
        setCash(0);

        doTask(activity, "spirit");
        assertEquals("6", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        assertEquals(6, (int) user().getCash());
        assertTrue(task("spirit").isDayTask());
        assertEquals(1, ProgressManager.get(app).getProgress(task("spirit").getUuid().toString()).getCount());
        // Both analytics rows are written on other threads, so the test polls until each table has
        // one row.
        waitFor(() -> AnalyticsTimeManager.get(app).getTimes().size() == 1
                && AnalyticsTransactionsManager.get(app).getTransactions().size() == 1);
        assertEquals(6, AnalyticsTransactionsManager.get(app).getTransactions().get(0).getIncome());

        View row = openTasksTab(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.task_done_status).getVisibility());
    }

    @Test
    public void theSeventhDayAndTheFourthFullWeekPayTheirRewards() {
        WelcomeActivity activity = launchAfterTips();
        addToDay("spirit");
        addToDay("energy");
        // Spirit starts at count 6, day 5, week 0; after today it reaches count 7, is bronze, and
        // a 5-coin dialog appears.
        streak("spirit", 6, 5, 0);
        // Energy starts at count 10, day 6, week 3; after today it reaches count 11 and week 4,
        // and a 20-coin dialog appears.
        streak("energy", 10, 6, 3);
        setCash(0);

        doTask(activity, "spirit");
        assertEquals(List.of("5"), congratulations(activity));
        // 6 for the task plus the 5 bonus gives 11.
        assertEquals(6 + 5, (int) user().getCash());
        Progress spirit = ProgressManager.get(app).getProgress(task("spirit").getUuid().toString());
        assertEquals(7, spirit.getCount());
        assertTrue(spirit.isBronze());

        doTask(activity, "energy");
        // The fragment manager still holds the first dialog, so the list grows in the order the
        // dialogs opened.
        assertEquals(List.of("5", "20"), congratulations(activity));
        // 11 from the spirit step, plus 6 for the task, plus the 20 bonus gives 37.
        assertEquals(11 + 6 + 20, (int) user().getCash());
        Progress energy = ProgressManager.get(app).getProgress(task("energy").getUuid().toString());
        assertEquals(11, energy.getCount());
        assertEquals(4, energy.getWeek());
    }

    /** Unlocks the level 1 task of the type and adds it to the day. */
    private void addToDay(String type) {
        Task task = task(type);
        task.setLock(true);
        task.setAddTask(true);
        TaskManager.get(app).updateTask(task);
    }

    private Task task(String type) {
        for (Task t : TaskManager.get(app).getTypeTasks(type)) {
            if (t.getLevel() == 1) return t;
        }
        // A type with no level 1 task fails the test here instead of returning null.
        throw new AssertionError(type);
    }

    /** A streak row last kept yesterday. */
    private void streak(String type, int count, int day, int week) {
        Progress progress = new Progress();
        progress.setUuidTask(task(type).getUuid());
        progress.setCount(count);
        progress.setDay(day);
        progress.setWeek(week);
        // 24 h back, that is 86,400,000 ms, dates the row yesterday so that today's done continues
        // the streak.
        progress.setDate(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        ProgressManager.get(app).addProgress(progress);
    }

    private RecyclerView openTasksTab(WelcomeActivity activity) {
        activity.findViewById(R.id.tasks_btn).performClick();
        idle();
        return activity.findViewById(R.id.tasks_recycler_view);
    }

    /** Opens the task's row in the Tasks tab and clicks done. */
    private void doTask(WelcomeActivity activity, String type) {
        RecyclerView list = openTasksTab(activity);
        List<Task> tasks = TaskManager.get(app).getTasksDone();
        int position = 0;
        while (!tasks.get(position).getType().equals(type)) position++;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(current(activity) instanceof ViewTaskFragment);
        activity.findViewById(R.id.task_done).performClick();
        idle();
    }

    /** The coins each CongratulationsProgress dialog shows, in the order they opened. */
    private List<String> congratulations(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CongratulationsProgress)
                .map(f -> ((CongratulationsProgress) f).getDialog().<TextView>findViewById(R.id.reward_coin))
                .map(text -> text.getText().toString()).collect(Collectors.toList());
    }
}
