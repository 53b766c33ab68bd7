/*
 * Checks the settings screen. The sound switch persists across launches and stops the completion
 * sound. The reset button clears the tasks' day flags after confirmation. The rate, privacy and
 * buy buttons each produce their intent, dialog or label. Each openSettings call launches a new
 * activity, so every state it shows must come from storage.
 */
package evening.power.club.eveningpower;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Switch;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.BedReviewDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {
    /**
     * Filled by the ShadowMediaPlayer create listener, so its size counts the sound players the
     * app created.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Launches a fresh WelcomeActivity each time, so the checks see only persisted state.
     */
    private WelcomeActivity openSettings() {
        WelcomeActivity activity = launchAfterTips();
        click(activity, R.id.settings_image);
        return activity;
    }

    private void click(WelcomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the tasks tab and marks its first task done. */
    private void doFirstTask(WelcomeActivity activity) {
        click(activity, R.id.tasks_btn);
        RecyclerView list = activity.findViewById(R.id.tasks_recycler_view);
        // The list must be measured and laid out before it has a view holder at position 0 to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_task).performClick();
        idle();
        // task_done belongs to the task view that the row click opened.
        click(activity, R.id.task_done);
    }

    @Test
    public void soundSwitchSurvivesARestartAndSilencesTheSounds() {
        launchAfterTips();
        List<Task> tasks = TaskManager.get(app).getTasks(null);
        // Two tasks are added so the two doFirstTask calls below have two completions to record.
        for (Task task : tasks.subList(0, 2)) {
            task.setAddTask(true);
            TaskManager.get(app).updateTask(task);
        }
        // Registered before any activity starts so every player made afterwards is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WelcomeActivity activity = openSettings();
        assertTrue(((Switch) activity.findViewById(R.id.on_sound_switch)).isChecked());
        doFirstTask(activity);
        // One completed task with sound on creates exactly one player.
        assertEquals(1, players.size());
        // Once its sound has played, the player is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        activity = openSettings();
        // The click turns sound off, and the next openSettings proves the choice was stored.
        click(activity, R.id.on_sound_switch);
        activity = openSettings();
        assertFalse(((Switch) activity.findViewById(R.id.on_sound_switch)).isChecked());
        doFirstTask(activity);
        // Both tasks reach the "1" update list, so the second completion ran even with sound off.
        assertEquals(2, TaskManager.get(app).getUpdateList("1").size());
        // The count stays at 1, meaning the silent completion created no player.
        assertEquals(1, players.size());
    }

    @Test
    public void resetTaskStatusClearsTheDayFlags() {
        launchAfterTips();
        // The first three tasks are marked both added and day tasks before the reset.
        for (Task task : TaskManager.get(app).getTasks(null).subList(0, 3)) {
            task.setAddTask(true);
            task.setDayTask(true);
            TaskManager.get(app).updateTask(task);
        }
        WelcomeActivity activity = openSettings();
        click(activity, R.id.btn_update_task);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The reset leaves no task in the "1" update list and three in the "0" to-do list,
        // matching the three set up.
        assertTrue(TaskManager.get(app).getUpdateList("1").isEmpty());
        assertEquals(3, TaskManager.get(app).getTaskToDo("0").size());
    }

    @Test
    public void rateLinksPrivacyAndBuyButton() {
        WelcomeActivity activity = openSettings();

        click(activity, R.id.rate_good_btn);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The good-rating button opens the store page named after the app's package id.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        click(activity, R.id.rate_bed_btn);
        // The bad-rating button opens BedReviewDialog instead of a link.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BedReviewDialog));

        click(activity, R.id.btn_private_police);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy button opens an https link.
        assertTrue(privacy.getDataString().startsWith("https://"));

        click(activity, R.id.buy_btn);
        assertEquals(activity.getString(R.string.premium_chenge_btn),
                ((Button) activity.findViewById(R.id.buy_btn)).getText().toString());
        // The buy button's label changes, but the click alone does not make the user premium.
        assertFalse(user().isPremium());
    }
}
