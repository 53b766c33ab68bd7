/*
 * Walks Academy -> study list -> first study and buys it from the study screen. openFirstStudy
 * sets the cash first and ends on ViewStudyFragment. A balance equal to the cost of 20 buys the
 * study: the coins drop to 0, the full text appears, the buy button hides and the study is stored
 * as bought. A balance of 19 opens NoCoinDialog and changes nothing.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.StudyManager;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewStudyFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8: Academy -> study list -> a study, bought with coins (cost of study "1" is 20). */
public class StudyTest extends AppTestBase {

    /**
     * Cash is set before navigating, so the study screen reads the new balance. The list is
     * measured and laid out so row 0 has a view holder to click.
     */
    private WelcomeActivity openFirstStudy(int cash) {
        WelcomeActivity activity = launchAfterTips();
        setCash(cash);
        activity.findViewById(R.id.study_btn).performClick();
        idle();
        activity.findViewById(R.id.study_layout).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.study_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_study).performClick();
        idle();
        assertTrue(current(activity) instanceof ViewStudyFragment);
        return activity;
    }

    private String text(WelcomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAtTheExactCostTakesItAndShowsTheFullText() {
        // 20 equals the cost, so the boundary case of an exact balance must still buy: 20 - 20 =
        // 0.
        WelcomeActivity activity = openFirstStudy(20);
        // Before purchase the description shows the not-bought placeholder.
        assertEquals(app.getString(R.string.not_buy_text), text(activity, R.id.full_description));

        activity.findViewById(R.id.study_buy).performClick();
        idle();

        assertEquals(0, (int) user().getCash());
        assertEquals("0", text(activity, R.id.coin_count));
        assertTrue(text(activity, R.id.full_description).startsWith("Every habit has three parts"));
        // The buy button disappears once the study is owned.
        assertEquals(View.GONE, activity.findViewById(R.id.study_buy).getVisibility());
        assertTrue(StudyManager.get(app).getStudies().get(0).isBuy());
    }

    @Test
    public void tooFewCoinsShowsNoCoinDialogAndTakesNothing() {
        // One coin below the cost of 20.
        WelcomeActivity activity = openFirstStudy(19);

        activity.findViewById(R.id.study_buy).performClick();
        idle();

        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NoCoinDialog));
        assertEquals(19, (int) user().getCash());
        assertFalse(StudyManager.get(app).getStudies().get(0).isBuy());
        // Both the stored purchase flag and the placeholder text stay as they were.
        assertEquals(app.getString(R.string.not_buy_text), text(activity, R.id.full_description));
    }
}
