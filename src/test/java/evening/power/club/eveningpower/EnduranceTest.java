/*
 * Adds the level 1 spirit and energy tasks to the day and gives only the spirit one a progress
 * row, with day 3 and week 1. It then opens the endurance screen from the results tab. Each of the
 * two rows is matched by title. Its day and week icons are read back as resource ids through the
 * drawable's shadow. The task with progress must show the three-day and one-week badges, and the
 * other the empty ones.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.endurance.EnduranceFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: Results -> endurance: the day's tasks with day and week badges from their progress. */
public class EnduranceTest extends AppTestBase {

    private Task addToDay(String type) {
        Task task = TaskManager.get(app).getTypeTasks(type).stream()
                .filter(t -> t.getLevel() == 1).findFirst().get();
        task.setAddTask(true);
        TaskManager.get(app).updateTask(task);
        return task;
    }

    private int badge(View row, int id) {
        // The shadow's getCreatedFromResId gives the resource id the drawable came from, so it can
        // be compared with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheDaysTasksWithTheirBadges() {
        WelcomeActivity activity = launchAfterTips();
        Task kept = addToDay("spirit");
        Task fresh = addToDay("energy");
        Progress progress = new Progress();
        // Only the uuid, day and week are set on this row; the energy task gets no progress row at
        // all.
        progress.setUuidTask(kept.getUuid());
        progress.setDay(3);
        progress.setWeek(1);
        ProgressManager.get(app).addProgress(progress);

        activity.findViewById(R.id.results_btn).performClick();
        idle();
        activity.findViewById(R.id.endurance_block).performClick();
        idle();
        assertTrue(current(activity) instanceof EnduranceFragment);

        RecyclerView list = activity.findViewById(R.id.endurance_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a manual measure and layout no view holders exist to look up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.title_task)).getText().toString();
            // Rows are matched by title, so the test doesn't depend on the order the adapter lists
            // them.
            boolean isKept = title.equals(kept.getTitle());
            assertTrue(isKept || title.equals(fresh.getTitle()));
            assertEquals(isKept ? R.drawable.ic_three_day : R.drawable.ic_none_day, badge(row, R.id.icon_day));
            assertEquals(isKept ? R.drawable.ic_one_week : R.drawable.ic_none_week, badge(row, R.id.icon_week));
        }
    }
}
