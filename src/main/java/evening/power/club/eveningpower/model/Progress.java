/*
 * Plain holder for a task's progress: its own id, the task it belongs to through uuidTask, a date,
 * a count, an image name, four medal flags, and day and week values. The class only stores these
 * values; nothing here updates the count or medals.
 */
package evening.power.club.eveningpower.model;

import java.util.Date;
import java.util.UUID;

/**
 * A task's streak: count of consecutive days, medal flags, and the day and week of the endurance badges.
 */
public class Progress {
    private UUID uuid;
    /**
     * Defaults to the construction time, so a Progress made without setDate carries the moment it
     * was created.
     */
    private Date date;
    /**
     * Refers to a Task by its UUID. Neither constructor takes it, so it stays null until
     * setUuidTask is called.
     */
    private UUID uuidTask;
    /**
     * Starts at 0, the int default.
     */
    private int count;
    private String image;
    /**
     * All four medal flags start false. Each is set on its own, and no order between them is
     * enforced here.
     */
    private boolean bronze;
    private boolean silver;
    private boolean gold;
    private boolean diamond;
    /**
     * day and week both start at 0 until set.
     */
    private int day;
    private int week;

    public Progress() {
        this(UUID.randomUUID());
    }

    public Progress(UUID uuid) {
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

    public UUID getUuidTask() {
        return uuidTask;
    }

    public void setUuidTask(UUID uuidTask) {
        this.uuidTask = uuidTask;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isBronze() {
        return bronze;
    }

    public void setBronze(boolean bronze) {
        this.bronze = bronze;
    }

    public boolean isSilver() {
        return silver;
    }

    public void setSilver(boolean silver) {
        this.silver = silver;
    }

    public boolean isGold() {
        return gold;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }

    public boolean isDiamond() {
        return diamond;
    }

    public void setDiamond(boolean diamond) {
        this.diamond = diamond;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
