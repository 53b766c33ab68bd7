package evening.power.club.eveningpower.preferences;

import android.content.Context;

/**
 * Strategist's bands plus the count of tasks added to the day.
 */
public class StrategistPreferences extends AchievePreferences {
    private static final String COUNT = "strategist_count";

    public StrategistPreferences(Context context) {
        super(context);
    }

    public int getCount() {
        return preferences.getInt(COUNT, 0);
    }

    public void setCount(int count) {
        preferences.edit().putInt(COUNT, count).apply();
    }
}
