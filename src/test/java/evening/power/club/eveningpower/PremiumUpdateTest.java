/*
 * Drives WelcomeActivity under Robolectric to check the one-time premium update. The start tab
 * shows PremiumUpdateDialog only after setPremium. Opening it empties the premium update list,
 * earns achieve "8", credits 10 coins with one income transaction and clears the stored
 * premium-update preference. The dialog's promo field then refuses a code. A fresh launch shows no
 * dialog and adds no coins or rows, so the update cannot run twice.
 */
package evening.power.club.eveningpower;

import android.app.Dialog;
import android.widget.EditText;

import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.dialog.PremiumUpdateDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.util.Optional;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J21: the premium update runs once, for a user whose stored premium flag the test sets. */
public class PremiumUpdateTest extends AppTestBase {

    /**
     * Visits the tasks tab before start_welcome so the start tab is entered anew on each call. It
     * idles after each click so pending fragment transactions run, then returns the first
     * PremiumUpdateDialog among the activity's fragments, or empty if there is none.
     */
    private Optional<PremiumUpdateDialog> openStartTab(WelcomeActivity activity) {
        activity.findViewById(R.id.tasks_btn).performClick();
        idle();
        activity.findViewById(R.id.start_welcome).performClick();
        idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PremiumUpdateDialog).map(f -> (PremiumUpdateDialog) f).findFirst();
    }

    @Test
    public void premiumUserGetsEveryTaskAndThePremiumAchieveOnce() {
        WelcomeActivity activity = launchAfterTips();
        // Without the premium flag the start tab offers no update.
        assertFalse(openStartTab(activity).isPresent());
        setPremium();

        PremiumUpdateDialog dialog = openStartTab(activity).get();
        // The income row may not exist yet when the dialog appears, so the test polls until
        // exactly one is stored before checking the rest.
        waitFor(() -> AnalyticsTransactionsManager.get(app).getTransactions().size() == 1);

        assertTrue(TaskManager.get(app).getPremiumUpdate().isEmpty());
        assertTrue(AchieveManager.get(app).getAchieve("8").isEarned());
        assertEquals(10, (int) user().getCash());
        assertEquals(10, AnalyticsTransactionsManager.get(app).getTransactions().get(0).getIncome());
        // Once the update has run, the stored premium-update preference reads false.
        assertFalse(new AppPreferences(app).getPremiumUpdate());

        Dialog shown = dialog.getDialog();
        EditText code = shown.findViewById(R.id.promo_code_et);
        code.setText("FREE-PREMIUM");
        shown.findViewById(R.id.send_promo_code).performClick();
        idle();
        // The refused code is reported as error text on the code field itself.
        assertEquals(app.getString(R.string.promo_code_refused), code.getError().toString());

        // A new activity still offers nothing, and both cash and the transaction count are
        // unchanged at 10 and 1.
        assertFalse(openStartTab(launchAfterTips()).isPresent());
        assertEquals(10, (int) user().getCash());
        assertEquals(1, AnalyticsTransactionsManager.get(app).getTransactions().size());
    }
}
