/*
 * Checks the reward video path. With 3 coins, the start_video button opens NoCoinDialog, whose
 * positive button is enabled only after the ad reports it has loaded. Clicking it adds 10 coins to
 * the user and the header, records one transaction with income 10 and cost 0, and leaves a
 * GetRewardDialog open.
 */
package evening.power.club.eveningpower;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.model.analytics.Transactions;
import evening.power.club.eveningpower.view.dialog.GetRewardDialog;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RewardVideoTest extends AppTestBase {

    /**
     * Returns the first fragment of the given class. Optional.get() throws when none exists, so a
     * bare call works as an assertion that the dialog is present.
     */
    private Fragment dialog(WelcomeActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    @Test
    public void watchingTheVideoCreditsTheRewardAndRecordsTheIncome() {
        WelcomeActivity activity = launchAfterTips();
        setCash(3);
        activity.findViewById(R.id.start_video).performClick();
        // The dialog opens; the ad's load is reported on the main looper's next turn.
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialog noCoin = (AlertDialog) ((NoCoinDialog) dialog(activity, NoCoinDialog.class)).getDialog();
        Button video = noCoin.getButton(AlertDialog.BUTTON_POSITIVE);
        // The video button stays disabled until that report runs; idle() delivers it.
        assertFalse(video.isEnabled());
        idle();
        assertTrue(video.isEnabled());

        video.performClick();
        idle();
        // 3 starting coins plus the reward of 10 gives 13, both stored and in the header.
        assertEquals(13, (int) user().getCash());
        assertEquals("13", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        // The transaction row can be written after the cash update, so it is polled for.
        waitFor(() -> !AnalyticsTransactionsManager.get(app).getTransactions().isEmpty());
        List<Transactions> rows = AnalyticsTransactionsManager.get(app).getTransactions();
        assertEquals(1, rows.size());
        assertEquals(10, rows.get(0).getIncome());
        assertEquals(0, rows.get(0).getCost());
        // Throws unless a GetRewardDialog is among the fragments.
        dialog(activity, GetRewardDialog.class);
    }
}
