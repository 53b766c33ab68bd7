/*
 * Walks a user who has exactly 50 coins from the study screen into the couch list, which also
 * raises the premium dialog. The user opens the first couch and buys it with the switch. After the
 * purchase the coin count reads zero, the full description is shown, and the task list has four
 * rows. Their subtitles are sorted through a TreeMap so the check doesn't depend on adapter order.
 * Clicking unlock on the row whose subtitle sorts last must open the unlock screen with the level
 * 1 purity task's uuid as its task_id argument.
 */
package evening.power.club.eveningpower;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.view.dialog.PremiumDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewUnlockFragment;
import evening.power.club.eveningpower.view.welcome.fragment.couch.ViewCouchFragment;

import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: Academy -> couch list -> "Calm evening" (cost 50) bought with coins -> its tasks. */
public class CouchTest extends AppTestBase {

    private View row(RecyclerView list, int position) {
        // RecyclerView only creates view holders during layout; measuring unspecified and laying
        // out at 1080x1920 makes the rows exist, otherwise findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void boughtCouchShowsItsTextAndFourTasksOneOpensItsUnlockScreen() {
        WelcomeActivity activity = launchAfterTips();
        // Exactly the price, so the later checks for 0 coins prove the whole cost was taken and
        // nothing more.
        setCash(50);
        activity.findViewById(R.id.study_btn).performClick();
        idle();
        activity.findViewById(R.id.couching_layout).performClick();
        idle();
        // The list opens behind a PremiumDialog, and the test goes on without closing it.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PremiumDialog));
        RecyclerView couches = activity.findViewById(R.id.couch_recycler_view);
        // Two couches are listed; row 0 is the one bought.
        assertEquals(2, couches.getAdapter().getItemCount());
        row(couches, 0).performClick();
        idle();
        assertTrue(current(activity) instanceof ViewCouchFragment);

        activity.findViewById(R.id.switch_buy).performClick();
        idle();

        assertEquals(0, (int) user().getCash());
        assertEquals("0", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        TextView full = activity.findViewById(R.id.full_description);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertTrue(full.getText().length() > 0);
        RecyclerView tasks = activity.findViewById(R.id.task_list);
        assertEquals(4, tasks.getAdapter().getItemCount());
        // Keys in a TreeMap iterate in sorted order, so keySet gives the subtitles alphabetically;
        // two rows with the same subtitle would collapse into one entry.
        TreeMap<String, View> rows = new TreeMap<>();
        for (int i = 0; i < 4; i++) {
            View row = row(tasks, i);
            rows.put(((TextView) row.findViewById(R.id.sub_title)).getText().toString(), row);
        }
        assertEquals(Arrays.asList("Start the evening with five minutes of slow breathing.",
                "Then look back at the day and write down one thing to do better.",
                "Turn the screens off one hour before bed and keep them off.",
                "Wash the dishes right after dinner so nothing waits for the morning."),
                Arrays.asList(rows.keySet().toArray()));

        // The last row is task 41 (purity, level 1), which is open to unlock.
        rows.lastEntry().getValue().findViewById(R.id.item_unlock).performClick();
        idle();
        assertTrue(current(activity) instanceof ViewUnlockFragment);
        // The unlock screen must receive, as task_id, the uuid of the first level 1 task of type
        // purity.
        assertEquals(TaskManager.get(app).getTypeTasks("purity").stream()
                .filter(t -> t.getLevel() == 1).findFirst().get().getUuid(),
                current(activity).getArguments().getSerializable("task_id"));
    }
}
