/*
 * Walks from the results button to the achievements screen and checks the grid there. Each tap is
 * followed by idle() so the fragment transaction runs before the next step. The test then forces a
 * layout so holders exist for all nine cells, and compares their titles and descriptions as one
 * joined string.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.AchieveFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: Results -> achievements grid with the TextConstructor texts. */
public class AchieveGridTest extends AppTestBase {

    @Test
    public void gridShowsNineCellsWithTheirTexts() {
        WelcomeActivity activity = launchAfterTips();
        activity.findViewById(R.id.results_btn).performClick();
        idle();
        activity.findViewById(R.id.achievements_block).performClick();
        idle();
        assertTrue(current(activity) instanceof AchieveFragment);

        RecyclerView grid = activity.findViewById(R.id.achieve_recycler_view);
        assertEquals(9, grid.getAdapter().getItemCount());
        // A RecyclerView binds holders only after measure and layout. The 10000-pixel height lets
        // all nine positions get a holder, where findViewHolderForAdapterPosition would otherwise
        // return null for cells off screen.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 10000);
        // Every cell except Premium ends with this earned text after a space. Premium shows
        // max_level instead.
        String earn = " " + app.getString(R.string.earned_achieve);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(i);
            shown.append(((TextView) cell.itemView.findViewById(R.id.achieve_title)).getText()).append(": ")
                    .append(((TextView) cell.itemView.findViewById(R.id.achieve_description)).getText()).append('\n');
        }
        // Comparing one joined string puts every cell into a failure message, not just the first
        // one that differs.
        assertEquals("Climber: Task types with all seven levels open: 1." + earn + "\n"
                + "Career: Open all four tasks of level 2." + earn + "\n"
                + "Bourgeois: Earn 200 coins in total." + earn + "\n"
                + "Chain: Collect 60 days in streaks of three days or more." + earn + "\n"
                + "Juggler: Have 5 tasks in your day at once." + earn + "\n"
                + "Spartan: Keep 2 tasks going for 28 days in a row." + earn + "\n"
                + "Strategist: Add tasks to your day 5 times." + earn + "\n"
                + "Premium: " + app.getString(R.string.max_level) + "\n"
                + "Worker: Keep 8 tasks in your day list." + earn + "\n", shown.toString());
    }
}
