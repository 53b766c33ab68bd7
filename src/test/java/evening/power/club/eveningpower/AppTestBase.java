/*
 * Gives the app's Robolectric tests a shared setup and shared helpers. Before each test it clears
 * each listed manager's static fields whose type is that class itself, so the next get call builds
 * a new manager over the current test's database. It also gives every media data source the same
 * media info so the shadowed MediaPlayer can prepare sounds. Tests then launch WelcomeActivity,
 * optionally with the tips and the dialog preferences already set, and drive it by clicks. After
 * each step they run the main looper with idle, or poll with waitFor when the work runs on other
 * threads. The user helpers read and write the stored user through UserManager.
 */
package evening.power.club.eveningpower;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;

import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsSummaryManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTimeManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.CouchManager;
import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.StudyManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each test on a fresh install: the managers' singletons keep the database of the test
 * before, so they are cleared, and the sounds get media info so MediaPlayer can play them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only classes in this array are reset; a manager left out would keep the instance, and so
        // the data, built during an earlier test.
        Class<?>[] singletons = {TaskManager.class, UserManager.class, CouchManager.class,
                AchieveManager.class, StudyManager.class, ProgressManager.class,
                AnalyticsSummaryManager.class, AnalyticsTimeManager.class,
                AnalyticsTransactionsManager.class};
        for (Class<?> c : singletons) {
            for (Field f : c.getDeclaredFields()) {
                // The exact type match picks the singleton instance field and leaves every other
                // static field untouched.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    // The null target only works for static fields, which is what a singleton
                    // holder is.
                    f.set(null, null);
                }
            }
        }
        // One provider answers for every data source, so preparing any sound finds media info
        // instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Starts the app as the launcher does. */
    protected ActivityController<WelcomeActivity> launch() {
        // setup() drives the activity through create, start and resume and makes it visible; idle
        // then runs what those callbacks posted to the main looper.
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle();
        return controller;
    }

    /** A user who has walked through the tips and turned offers off. */
    protected ActivityController<WelcomeActivity> startAfterTips() {
        // The preferences are written before launch because the activity reads them while it
        // starts.
        AppPreferences preferences = new AppPreferences(app);
        preferences.setTipsDone();
        preferences.setHideDialog();
        return launch();
    }

    protected WelcomeActivity launchAfterTips() {
        return startAfterTips().get();
    }

    protected void idle() {
        // Runs every task that is due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the code's own background threads and AsyncTasks, running the main looper. */
    protected void waitFor(BooleanSupplier condition) {
        // Deadline 10 s from now; with the 10 ms sleep below this is roughly a thousand polls
        // before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            // Idling on each round lets results that background work posts to the main thread
            // arrive; without it a condition that waits on them would never turn true.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the finished work posted after the condition became true.
        idle();
    }

    protected Fragment current(WelcomeActivity activity) {
        // The fragment now in the activity's main container, or null if none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected User user() {
        // Reads through the manager, so it sees the user as last stored.
        return UserManager.get(app).getUser();
    }

    /** Sets the stored user's premium flag, as only a test may. */
    protected void setPremium() {
        User user = user();
        user.setPremium(true);
        // The premium flag persists only through this update; setting it on the object alone
        // changes nothing stored.
        UserManager.get(app).updateUser(user);
    }

    protected void setCash(int cash) {
        // Tests use this as a plain set: setCash(50) followed by a purchase of 50 leaves 0.
        UserManager.get(app).updateCash(user(), cash);
    }
}
