package evening.power.club.eveningpower.preferences;

import android.content.Context;

import evening.power.club.eveningpower.service.TaskService;

/**
 * Keeps the nightly update armed: each call replaces the pending 23:59 alarm.
 */
public class UpdateTaskPreferences {
    private Context context;

    public UpdateTaskPreferences(Context context) {
        this.context = context;
    }

    public void updateTask() {
        TaskService.setUpdate(context);
    }
}
