/*
 * Launches with no preferences set and checks what a fresh install looks like. The first tip
 * fragment is shown and the main menu, video button and settings icon are hidden. The database
 * file exists, getTasks(null) returns 28 tasks, and one non-premium user and a scheduled alarm are
 * present. A second launch on the same data must still leave exactly one row in user_data.
 */
package evening.power.club.eveningpower;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.view.tips.AddCoinTipsFragment;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstLaunchTest extends AppTestBase {

    @Test
    public void freshInstallSeedsOneUserArmsTheAlarmAndShowsTheFirstTip() {
        WelcomeActivity activity = launch().get();

        assertTrue(current(activity) instanceof AddCoinTipsFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.main_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_image).getVisibility());
        assertTrue(app.getDatabasePath(TaskDataBaseHelper.DATABASE_NAME).exists());
        assertEquals(28, TaskManager.get(app).getTasks(null).size());
        assertNotNull(user());
        assertFalse(user().isPremium());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Only checks that some alarm is scheduled, not its time.
        assertNotNull(alarms.getNextScheduledAlarm());

        // A second start on the same database must not seed a second user.
        launch();
        SQLiteDatabase db = new TaskDataBaseHelper(app).getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "user_data"));
        db.close();
    }
}
