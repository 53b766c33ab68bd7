/*
 * Walks the four tips shown on a fresh install, clicking each one's include view to advance. It
 * checks the tips preference stays false throughout the walk and turns true at the end. The main
 * menu, video button and settings button then appear, the task list shows, and a new launch goes
 * straight to the task list.
 */
package evening.power.club.eveningpower;

import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.tips.AddCoinTipsFragment;
import evening.power.club.eveningpower.view.tips.AddTaskTipFragment;
import evening.power.club.eveningpower.view.tips.TaskVIewTipFragment;
import evening.power.club.eveningpower.view.tips.UnlockVIewTipFragment;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.TaskListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TipsTest extends AppTestBase {

    @Test
    public void walkingTheFourTipsEndsOnTheTaskListForGood() {
        WelcomeActivity activity = launch().get();
        AppPreferences preferences = new AppPreferences(app);
        // The order the tips must appear in; each click on include moves to the next.
        Class<?>[] tips = {AddCoinTipsFragment.class, TaskVIewTipFragment.class,
                UnlockVIewTipFragment.class, AddTaskTipFragment.class};
        for (Class<?> tip : tips) {
            assertEquals(tip, current(activity).getClass());
            // The tips preference stays false until the last tip is passed.
            assertFalse(preferences.getTips());
            if (tip == TaskVIewTipFragment.class) {
                // The task tip shows the title of TaskManager's first task.
                TextView title = current(activity).getView().findViewById(R.id.title_task);
                assertEquals(TaskManager.get(app).getFirstTask().getTitle(), title.getText().toString());
            }
            current(activity).getView().findViewById(R.id.include).performClick();
            idle();
        }

        // Finishing the fourth tip stores the tips preference and reveals the main controls.
        assertTrue(preferences.getTips());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_video).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_image).getVisibility());
        assertTrue(current(activity) instanceof TaskListFragment);

        // A new launch goes straight to the task list, so the tips do not return.
        assertTrue(current(launch().get()) instanceof TaskListFragment);
    }
}
