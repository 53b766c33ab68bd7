/*
 * Plain holder for one summary row: id, date and an int total.
 */
package evening.power.club.eveningpower.model.analytics;

import java.util.Date;
import java.util.UUID;

/**
 * One nightly summary row: the user's coins on that date.
 */
public class Summary {
    private UUID uuid;
    private Date date;
    /**
     * Starts at 0 until setSummary is called.
     */
    private int summary;

    public Summary() {
        this(UUID.randomUUID());
    }

    public Summary(UUID uuid) {
        this.uuid = uuid;
        // Defaults to the construction time; setDate replaces it.
        date = new Date();
    }

    public UUID getUuid() {
        return uuid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSummary() {
        return summary;
    }

    public void setSummary(int summary) {
        this.summary = summary;
    }
}
