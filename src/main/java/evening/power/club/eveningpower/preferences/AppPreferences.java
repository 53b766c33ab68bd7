package evening.power.club.eveningpower.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the SharedPreferences file userSettings, which FileManager backs up.
 */
public class AppPreferences {
    static final String SETTINGS = "userSettings";
    private static final String CREATE_USER = "create_user";
    private static final String TIPS = "tips";
    private static final String SHOW_DIALOG = "show_dialog";
    private static final String SOUND = "sound";
    private static final String PREMIUM_UPDATE = "premium_update";

    SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * True on the first launch only, so one user is made.
     */
    public boolean getCreateUser() {
        boolean create = preferences.getBoolean(CREATE_USER, true);
        preferences.edit().putBoolean(CREATE_USER, false).apply();
        return create;
    }

    /**
     * True once the tips have been walked through.
     */
    public boolean getTips() {
        return preferences.getBoolean(TIPS, false);
    }

    public void setTipsDone() {
        preferences.edit().putBoolean(TIPS, true).apply();
    }

    public boolean isShowDialog() {
        return preferences.getBoolean(SHOW_DIALOG, true);
    }

    public void setHideDialog() {
        preferences.edit().putBoolean(SHOW_DIALOG, false).apply();
    }

    /**
     * Sound is on until switched off.
     */
    public boolean getSoundSettings() {
        return preferences.getBoolean(SOUND, true);
    }

    public void switchSound() {
        preferences.edit().putBoolean(SOUND, !getSoundSettings()).apply();
    }

    /**
     * True until the premium update has run once.
     */
    public boolean getPremiumUpdate() {
        return preferences.getBoolean(PREMIUM_UPDATE, true);
    }

    public void setPremiumUpdateDone() {
        preferences.edit().putBoolean(PREMIUM_UPDATE, false).apply();
    }
}
