package evening.power.club.eveningpower.model.analytics;

import java.util.Date;
import java.util.UUID;

/**
 * One analytics_time row: the minutes of a task done on that date, as text.
 */
public class Time {
    private UUID uuid;
    private Date date;
    private String time;

    public Time() {
        this(UUID.randomUUID());
    }

    public Time(UUID uuid) {
        this.uuid = uuid;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
