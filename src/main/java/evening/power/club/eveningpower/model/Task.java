/*
 * Plain holder for one task. It carries identity, display text, level, two costs, time, image,
 * color, type, reward, five flags and couchDescription. JoinTableTask selects the flags from the
 * tasks table and the text from tasks_desc. JoinTableTaskCouch selects the same fields but takes
 * description from couch_list_desc. The couch task UnlocksAdapter shows couchDescription as a
 * row's subtitle.
 */
package evening.power.club.eveningpower.model;

import java.util.UUID;

/**
 * A task as read from the tasks and tasks_desc tables; flags mirror the "1"/"0" columns.
 */
public class Task {
    private UUID uuid;
    private String identifier;
    private String title;
    private String subTitle;
    /**
     * Under JoinTableTask this comes from tasks_desc.description. Under JoinTableTaskCouch the
     * description column is the couch's own text.
     */
    private String description;
    private String instruction;
    private int level;
    /**
     * costAdd and costUnlock are two separate prices, filled from the cost_add and cost_unlock
     * columns.
     */
    private int costAdd;
    private int costUnlock;
    /**
     * Kept as text and not parsed here.
     */
    private String time;
    private String image;
    private String color;
    private String type;
    private int reward;
    /**
     * lock, dayTask, enableUnlock, premium and addTask come from the tasks table itself, not from
     * tasks_desc, so they belong to the task row and not to its shared description.
     */
    private boolean lock;
    private boolean dayTask;
    private boolean enableUnlock;
    private boolean premium;
    private boolean addTask;
    /**
     * Null until set. The couch task UnlocksAdapter writes it into sub_title and makes that view
     * visible.
     */
    private String couchDescription;

    public Task() {
        this(UUID.randomUUID());
    }

    /**
     * Keeps the id of a stored row; the no-argument constructor draws a random UUID.
     */
    public Task(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCostAdd() {
        return costAdd;
    }

    public void setCostAdd(int costAdd) {
        this.costAdd = costAdd;
    }

    public int getCostUnlock() {
        return costUnlock;
    }

    public void setCostUnlock(int costUnlock) {
        this.costUnlock = costUnlock;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isDayTask() {
        return dayTask;
    }

    public void setDayTask(boolean dayTask) {
        this.dayTask = dayTask;
    }

    public boolean isEnableUnlock() {
        return enableUnlock;
    }

    public void setEnableUnlock(boolean enableUnlock) {
        this.enableUnlock = enableUnlock;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isAddTask() {
        return addTask;
    }

    public void setAddTask(boolean addTask) {
        this.addTask = addTask;
    }

    public String getCouchDescription() {
        return couchDescription;
    }

    public void setCouchDescription(String couchDescription) {
        this.couchDescription = couchDescription;
    }
}
