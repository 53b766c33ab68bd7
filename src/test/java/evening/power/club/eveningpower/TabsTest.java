/*
 * Uses native graphics so the header's coin count has a real measured width. It clicks each of the
 * six navigation controls in turn and checks three things after each: the shown fragment, that
 * only the selected tab is dimmed to 0.5 and disabled, and that the header still shows the stored
 * 77 coins.
 */
package evening.power.club.eveningpower;

import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.AcademyFragment;
import evening.power.club.eveningpower.view.welcome.fragment.ResultsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.SettingsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.TaskListFragment;
import evening.power.club.eveningpower.view.welcome.fragment.UnlocksFragment;
import evening.power.club.eveningpower.view.welcome.fragment.WelcomeFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Native graphics measure the header's words as drawn, so the coin count's width is real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest extends AppTestBase {

    @Test
    public void eachTabSwapsTheScreenAndDimsItselfAndTheHeaderShowsTheCoins() {
        // The cash is set between two launches, so the second activity's header reads the stored
        // 77 on creation.
        launchAfterTips();
        setCash(77);
        WelcomeActivity activity = launch().get();
        assertEquals("77", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        assertTrue(activity.findViewById(R.id.coin_count).getWidth() > 0);

        // clicks, tabs and screens are parallel arrays: entry i is what is clicked, what should
        // dim and what should show.
        int[] clicks = {R.id.start_welcome, R.id.tasks_btn, R.id.unlocks_btn, R.id.results_btn,
                R.id.study_btn, R.id.settings_image};
        // settings_image opens the settings; settings_layout, its group in the header, is what dims.
        int[] tabs = {R.id.start_welcome, R.id.tasks_btn, R.id.unlocks_btn, R.id.results_btn,
                R.id.study_btn, R.id.settings_layout};
        Class<?>[] screens = {WelcomeFragment.class, TaskListFragment.class, UnlocksFragment.class,
                ResultsFragment.class, AcademyFragment.class, SettingsFragment.class};
        for (int i = 0; i < clicks.length; i++) {
            activity.findViewById(clicks[i]).performClick();
            idle();
            assertEquals(screens[i], current(activity).getClass());
            for (int j = 0; j < tabs.length; j++) {
                View tab = activity.findViewById(tabs[j]);
                // Delta 0 demands exact alpha. For i=2 (unlocks), unlocks_btn must be 0.5 and
                // disabled, and the other five must be 1 and enabled.
                assertEquals(i == j ? 0.5f : 1f, tab.getAlpha(), 0f);
                assertEquals(i != j, tab.isEnabled());
            }
        }
        // Visiting every tab leaves the coin count unchanged.
        assertEquals("77", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
    }
}
