/*
 * Adds up the counts of the ProgressManager entries whose count is at least 3, then checks that
 * total against six bands, which may raise achievement "4". Each call runs on a new thread. The
 * flag in AchievePreferences for the matched band decides whether setAchieve is called.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.preferences.AchievePreferences;

import java.util.List;

public class Chain extends AchieveUpdate {

    public static final String TYPE = "4";

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                ProgressManager manager = ProgressManager.get(context);
                List<Progress> progresses = manager.getProgresses();
                for (Progress progress : progresses) {
                    // Entries below 3 add nothing. For example, counts 5, 2 and 60 sum to 65,
                    // which lands in the first band.
                    if (progress.getCount() >= 3) {
                        count = count + progress.getCount();
                    }
                }

                AchievePreferences preferences = new AchievePreferences(context);
                // The bands are inclusive and do not overlap, running from 60–99 up to 400 and
                // above, and a total under 60 matches none of them. Their lower bounds are the
                // numbers TextConstructor shows for Chain.
                if (count >=60 && count <=99) {
                    if(preferences.getEarned("chain_1")) {
                        setAchieve(context, TYPE);
                    }
                } else if (count >=100 && count <=149) {
                    if(preferences.getEarned("chain_2")) {
                        setAchieve(context, TYPE);
                    }
                } else if (count >=150 && count <=199) {
                    if(preferences.getEarned("chain_3")) {
                        setAchieve(context, TYPE);
                    }
                } else if (count >=200 && count <=299) {
                    if(preferences.getEarned("chain_4")) {
                        setAchieve(context, TYPE);
                    }
                } else if (count >=300 && count <=399) {
                    if(preferences.getEarned("chain_5")) {
                        setAchieve(context, TYPE);
                    }
                } else if (count >=400) {
                    if(preferences.getEarned("chain_6")) {
                        setAchieve(context, TYPE);
                    }
                }
            }
        });
        thread.start();
    }
}
