/*
 * Keeps a running counter in StrategistPreferences and adds one to it on every update call. When
 * the new value hits a milestone, achievement "7" may be raised. The read, increment and write
 * happen on a fresh thread each time, before the switch examines the value.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.preferences.StrategistPreferences;

public class Strategist extends AchieveUpdate {

    private static final String TYPE = "7";

    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                StrategistPreferences preferences = new StrategistPreferences(context);
                int count = preferences.getCount();
                count++;
                // The counter is saved before the check, so it grows even when no milestone
                // matches.
                preferences.setCount(count);
                // Only the exact values 5, 10, 15, 25, 35 and 50 match, checking strategist_1 to
                // strategist_6; values such as 11 or 51 do nothing. These are the numbers
                // TextConstructor shows for Strategist levels 0 to 5.
                switch (count) {
                    case 5:
                        // Flags here come from StrategistPreferences, not from AchievePreferences
                        // as in the other updaters.
                        if(preferences.getEarned("strategist_1")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                    case 10:
                        if(preferences.getEarned("strategist_2")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                    case 15:
                        if(preferences.getEarned("strategist_3")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                    case 25:
                        if(preferences.getEarned("strategist_4")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                    case 35:
                        if(preferences.getEarned("strategist_5")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                    case 50:
                        if(preferences.getEarned("strategist_6")) {
                            setAchieve(context, TYPE);
                        }
                        break;
                }
            }

        });
        thread.start();
    }
}
