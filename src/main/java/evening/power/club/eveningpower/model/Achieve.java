/*
 * Plain holder for one achievement: its id, type identifier, level, earned flag, and the title,
 * text and asset image name that AchieveAdapter shows.
 */
package evening.power.club.eveningpower.model;

import java.util.UUID;

/**
 * An achievement as read from the achieve and achieve_description tables; identifier is its type.
 */
public class Achieve {
    /**
     * The no-argument constructor draws a random UUID, and the UUID constructor keeps the id of an
     * existing row. There is no setter, so the id never changes after construction.
     */
    private UUID uuid;
    private String identifier;
    private boolean earned;
    private int level;
    private String title;
    private String description;
    /**
     * Path of a file under the app's assets, opened by AchieveAdapter to build the cell image.
     */
    private String image;

    public Achieve() {
        this(UUID.randomUUID());
    }

    public Achieve(UUID uuid) {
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

    public boolean isEarned() {
        return earned;
    }

    public void setEarned(boolean earned) {
        this.earned = earned;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
