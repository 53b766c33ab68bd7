/*
 * Checks the promotion dialog shown at launch once the tips are done. The default locale yields
 * GameAdwDialog with the tracer image hidden. The ru locale yields PuzzleTownAdwDialog with the
 * tracer image visible. The negative button stops any later offer, whichever locale is active.
 * offer() returns the first DialogFragment present.
 */
package evening.power.club.eveningpower;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.dialog.GameAdwDialog;
import evening.power.club.eveningpower.view.dialog.GameTracerAdwDialog;
import evening.power.club.eveningpower.view.dialog.PuzzleTownAdwDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends AppTestBase {
    /**
     * Locale.setDefault changes the whole JVM, so the starting default is saved here.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Runs even when an assertion fails mid-test, so later tests never inherit the ru locale.
        Locale.setDefault(locale);
    }

    @Test
    public void afterTheTipsALaunchOffersByLocaleUntilDontShow() {
        // Before setTipsDone a launch shows no dialog fragment.
        assertNull(offer(launch().get()));
        new AppPreferences(app).setTipsDone();

        WelcomeActivity activity = launch().get();
        DialogFragment offer = offer(activity);
        assertEquals(GameAdwDialog.class, offer.getClass());
        assertEquals(View.GONE, activity.findViewById(R.id.tracer_adw_image).getVisibility());
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Robolectric records the started intent instead of running it; the positive button asks
        // for a VIEW of a market: URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // The new default takes effect on the next launch, which now picks the ru offer.
        Locale.setDefault(new Locale("ru"));
        activity = launch().get();
        offer = offer(activity);
        assertEquals(PuzzleTownAdwDialog.class, offer.getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tracer_adw_image).getVisibility());
        // With no store app the link does nothing.
        activity.findViewById(R.id.tracer_adw_image).performClick();
        idle();
        // checkActivities(true) makes startActivity fail for intents that no installed activity
        // resolves. The null check below therefore shows the tracer's positive button starts
        // nothing and does not crash.
        shadowOf(app).checkActivities(true);
        DialogFragment tracer = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameTracerAdwDialog).findFirst().get();
        ((AlertDialog) tracer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // After the negative button no offer appears, first under ru and then, at the next line,
        // under the restored default locale.
        assertNull(offer(launch().get()));
        Locale.setDefault(locale);
        assertNull(offer(launch().get()));
    }

    /**
     * Any DialogFragment counts, so this relies on the offer being the only dialog open at launch;
     * it returns null when none exists.
     */
    private DialogFragment offer(WelcomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
