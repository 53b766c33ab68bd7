/*
 * Exercises sign-in, backup and restore from the settings screen. Before each test it sets system
 * properties for a storage directory and an account and signs out of FirebaseAuth, and after each
 * test it clears those properties. One test checks that a non-premium user gets the premium dialog
 * and that no sign-in activity starts. The other follows a premium user through a cancelled
 * sign-in and then a successful one. It syncs the settings file and the database into a folder
 * named by the user's uid, wipes both locally, restores them, and finally signs out.
 */
package evening.power.club.eveningpower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import evening.power.club.eveningpower.view.dialog.PremiumDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackupTest extends AppTestBase {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void signedOutWithEmptyStorage() {
        // The storage root is the per-test TemporaryFolder, which the rule creates before this
        // method runs, so synced files never carry over between tests.
        System.setProperty("stub.storage.dir", storage.getRoot().getPath());
        System.setProperty("stub.account.name", "Ann Example");
        System.setProperty("stub.account.email", "ann@example.org");
        // Starting signed out is what makes the settings screen show its login layout.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void clearSettings() {
        // Clearing keeps the properties from leaking into later test classes that run in the same
        // JVM.
        System.clearProperty("stub.storage.dir");
        System.clearProperty("stub.account.name");
        System.clearProperty("stub.account.email");
    }

    private WelcomeActivity openSettings() {
        WelcomeActivity activity = launchAfterTips();
        activity.findViewById(R.id.settings_image).performClick();
        idle();
        return activity;
    }

    private void click(WelcomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void nonPremiumUserGetsThePremiumDialog() {
        WelcomeActivity activity = openSettings();
        click(activity, R.id.google_btn);

        // The premium dialog appears as a fragment, and no activity is started, so no sign-in flow
        // began.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PremiumDialog));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void premiumUserSignsInSyncsRestoresAndSignsOut() throws Exception {
        // The first launch creates the stored user so setPremium has one to update; openSettings
        // then starts a new activity that sees the premium flag.
        launchAfterTips();
        setPremium();
        WelcomeActivity activity = openSettings();
        ShadowActivity shadow = shadowOf(activity);

        click(activity, R.id.google_btn);
        Intent cancelled = shadow.getNextStartedActivityForResult().intent;
        // The first sign-in is answered with RESULT_CANCELED; the button must then be enabled
        // again and show its original title.
        shadow.receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        idle();
        Button google = activity.findViewById(R.id.google_btn);
        assertTrue(google.isEnabled());
        assertEquals(activity.getString(R.string.google_title_btn), google.getText().toString());

        click(activity, R.id.google_btn);
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        // The sign-in intent itself is handed back as the result data.
        shadow.receiveResult(signIn, Activity.RESULT_OK, signIn);
        idle();
        assertEquals("Ann Example", ((TextView) activity.findViewById(R.id.account_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sing_layout).getVisibility());

        // The app's live settings file, which is later compared byte for byte with the synced
        // copy.
        File settings = new File(app.getApplicationInfo().dataDir, "shared_prefs/userSettings.xml");
        File database = app.getDatabasePath("morningPower.db");
        String lastBackup = activity.getString(R.string.title_text_last_backup);
        TextView info = activity.findViewById(R.id.backup_info_text);
        View progress = activity.findViewById(R.id.progressBar);
        click(activity, R.id.sync_now_btn);
        // Sync runs off the main thread, and the progress bar going GONE is the only signal that
        // it finished.
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Backups live in a folder named by the current Firebase user's uid under the temporary
        // storage root.
        File folder = new File(storage.getRoot(), FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertArrayEquals(Files.readAllBytes(settings.toPath()),
                Files.readAllBytes(new File(folder, "userSettings.xml").toPath()));
        assertTrue(new File(folder, "morningPower.db").length() > 0);
        assertTrue(info.getText().toString().startsWith(lastBackup + " "));

        byte[] saved = Files.readAllBytes(settings.toPath());
        // An empty map and a deleted database make the restore's effect visible: both must come
        // back from the backup.
        Files.write(settings.toPath(), "<map />".getBytes());
        assertTrue(database.delete());
        click(activity, R.id.backup_now_btn);
        confirm();
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertArrayEquals(saved, Files.readAllBytes(settings.toPath()));
        // The restored database must have exactly the length of the backup copy.
        assertEquals(new File(folder, "morningPower.db").length(), database.length());
        assertTrue(info.getText().toString().startsWith(lastBackup + " "));

        // Signing out also asks for confirmation and then swaps the sign-in layout back for the
        // login layout.
        click(activity, R.id.sing_out_btn);
        confirm();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sing_layout).getVisibility());
    }
}
