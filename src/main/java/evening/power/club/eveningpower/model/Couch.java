/*
 * Plain holder for one couch: its id and identifier, the open flag, display text, cost, image, and
 * the task and description id strings. CouchAdapter reads title, previewDescription, cost and
 * open, and passes the UUID to ViewCouchFragment.
 */
package evening.power.club.eveningpower.model;

import java.util.UUID;

/**
 * A couch as read from the couch and couch_desc tables. tasksIds and descIdTask hold four ids each, ", "-separated.
 */
public class Couch {
    private UUID uuid;
    private String identifier;
    /**
     * CouchAdapter shows the bought marker only when this is true.
     */
    private boolean open;
    private String title;
    /**
     * HTML markup, which CouchAdapter renders with Html.fromHtml.
     */
    private String previewDescription;
    private String description;
    /**
     * Formatted through R.string.dollars for display.
     */
    private int cost;
    private String image;
    /**
     * Stored as one string. Nothing in this class splits it or counts its parts, so the ", "
     * format depends on the code that sets it.
     */
    private String tasksIds;
    private String descIdTask;

    public Couch() {
        this(UUID.randomUUID());
    }

    /**
     * Keeps the id of a stored row; the no-argument constructor draws a random UUID for a new
     * couch.
     */
    public Couch(UUID uuid) {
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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreviewDescription() {
        return previewDescription;
    }

    public void setPreviewDescription(String previewDescription) {
        this.previewDescription = previewDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTasksIds() {
        return tasksIds;
    }

    public void setTasksIds(String tasksIds) {
        this.tasksIds = tasksIds;
    }

    public String getDescIdTask() {
        return descIdTask;
    }

    public void setDescIdTask(String descIdTask) {
        this.descIdTask = descIdTask;
    }
}
