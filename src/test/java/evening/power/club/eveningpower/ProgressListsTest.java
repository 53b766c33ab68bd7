/*
 * Checks the Results -> progress screen in two ways. The first test seeds gold-medal Progress rows
 * for chosen tasks, opens the screen and counts the rows with a status drawable in each of its
 * four RecyclerViews. The second test recreates the activity while the premium offer is showing.
 * It checks that the offer is restored and that its negative button returns to ResultsFragment.
 */
package evening.power.club.eveningpower;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.PremiumDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ResultsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.results.ProgressFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J13 (issue 6.1): Results -> progress. The k-th type (spirit 0, energy 1, health 2, purity 3)
 * gets a medal on k of its tasks, so each list's medal count tells which type it holds.
 */
public class ProgressListsTest extends AppTestBase {

    @Test
    public void fourListsHoldTheirTypesWithMedals() {
        WelcomeActivity activity = launchAfterTips();
        String[] types = {"spirit", "energy", "health", "purity"};
        // getTasks(null) is used here as the full task list; each task is tested against its
        // type's index.
        for (Task task : TaskManager.get(app).getTasks(null)) {
            // indexOf gives the type's k, or -1 for any other type, which gets no medal. A health
            // task (k=2) of level 2 passes because 2 <= 2; one of level 3 does not. The expected
            // counts 0..3 hold only if each type has one task at each level from 1 to 3.
            if (task.getLevel() <= Arrays.asList(types).indexOf(task.getType())) {
                Progress progress = new Progress();
                progress.setUuidTask(task.getUuid());
                progress.setImage("ic_gold_medal");
                ProgressManager.get(app).addProgress(progress);
            }
        }

        // Results first, then its progress block, with an idle after each so the fragment swaps
        // complete.
        activity.findViewById(R.id.results_btn).performClick();
        idle();
        activity.findViewById(R.id.progress_block).performClick();
        idle();
        assertTrue(current(activity) instanceof ProgressFragment);
        int[] ids = {R.id.spirit_list, R.id.energy_list, R.id.health_list, R.id.purity_list};
        // Only purity_list, the last of the four, is awaited; the loop assumes the other lists are
        // filled by then.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.purity_list)).getAdapter() != null);

        int[] medals = new int[4];
        for (int k = 0; k < 4; k++) {
            RecyclerView list = activity.findViewById(ids[k]);
            // Each list must hold seven tasks whatever its medal count.
            assertEquals(7, list.getAdapter().getItemCount());
            // The RecyclerView binds no view holders until it is measured and laid out. The tall
            // 5000-pixel frame lets all seven rows bind, so findViewHolderForAdapterPosition does
            // not return null.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            for (int i = 0; i < 7; i++) {
                ImageView status = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.task_status);
                // A row counts as a medal only when its status image has a drawable.
                medals[k] += status.getDrawable() != null ? 1 : 0;
            }
        }
        // Index k lines up with the types array and the ids array, so {0,1,2,3} means each list
        // holds its own type.
        assertArrayEquals(new int[]{0, 1, 2, 3}, medals);
    }

    @Test
    public void thePremiumOfferOutlivesARotationAndClosingItGoesBack() {
        // The controller is kept, not just the activity, so the test can call recreate. That
        // rebuilds the activity the way a rotation does.
        ActivityController<WelcomeActivity> controller = startAfterTips();
        controller.get().findViewById(R.id.results_btn).performClick();
        idle();
        controller.get().findViewById(R.id.progress_block).performClick();
        idle();
        controller.recreate();
        idle();

        WelcomeActivity activity = controller.get();
        // After recreate, controller.get() is the new activity. Finding PremiumDialog among its
        // restored fragments shows the offer survived the rebuild.
        PremiumDialog offer = (PremiumDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PremiumDialog).findFirst().get();
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button leaves progress and lands back on the Results screen.
        assertTrue(current(activity) instanceof ResultsFragment);
    }
}
