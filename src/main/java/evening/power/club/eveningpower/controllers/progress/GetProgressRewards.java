/*
 * Gives a read-only view of one task's stored progress. The constructor loads the Progress row
 * keyed by the task's uuid string once, and each getter answers from that snapshot. When no row
 * exists, the getters fall back to 0 or null.
 */
package evening.power.club.eveningpower.controllers.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;

import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class GetProgressRewards {
    private Progress progress;
    private Task task;
    private UUID uuid;
    private Context context;

    public GetProgressRewards(Task task, Context context) {
        this.task = task;
        this.context = context;
        uuid = task.getUuid();
        progress = ProgressManager.get(context).getProgress(uuid.toString());
    }

    /**
     * Opens the asset named prefix plus ".png" and decodes it. It returns null for a null prefix
     * or a failed open, and try-with-resources closes the stream either way.
     */
    private Drawable setImage(String prefix) {
        if (prefix != null) {
            try (InputStream ims = context.getAssets().open(prefix + ".png")) {
                return Drawable.createFromStream(ims, null);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public int getCount() {
        if(progress != null) {
            return progress.getCount();
        }else
            return 0;
    }

    public int getDay() {
        if(progress != null) {
            return progress.getDay();
        }else
            return 0;
    }

    public Drawable getRewards() {
        if(progress != null) {
            return setImage(progress.getImage());
        }else
            return null;
    }

    public int getWeek() {
        if(progress != null) {
            return progress.getWeek();
        }else
            return 0;
    }
}
