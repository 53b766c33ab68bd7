package evening.power.club.eveningpower.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which achievement bands have paid, in the userSettings file.
 */
public class AchievePreferences {
    SharedPreferences preferences;

    public AchievePreferences(Context context) {
        preferences = context.getSharedPreferences(AppPreferences.SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * True the first time a key is asked and false after, so each band pays once.
     */
    public boolean getEarned(String key) {
        boolean earned = preferences.getBoolean(key, true);
        preferences.edit().putBoolean(key, false).apply();
        return earned;
    }
}
