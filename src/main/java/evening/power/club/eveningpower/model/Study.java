/*
 * Plain holder for one study item: its id and identifier, bought and new flags, title, subtitle,
 * short and full text, cost, image, type and color. JoinTableStudy takes buy from the study table
 * and the display fields from study_desc.
 */
package evening.power.club.eveningpower.model;

import java.util.UUID;

/**
 * A study as read from the study and study_desc tables.
 */
public class Study {
    private UUID uuid;
    private String identifier;
    /**
     * Read from the study table's buy column; the other selected fields, apart from uuid, come
     * from study_desc.
     */
    private boolean buy;
    /**
     * new is a Java keyword, so the column new maps to this field.
     */
    private boolean newStudy;
    private String title;
    private String subTitle;
    private String previewDescription;
    /**
     * Filled from full_description; previewDescription holds the short text.
     */
    private String description;
    private int cost;
    private String image;
    /**
     * type and color are kept as raw strings; nothing in this class parses them.
     */
    private String type;
    private String color;

    public Study() {
        this(UUID.randomUUID());
    }

    public Study(UUID uuid) {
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

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isNewStudy() {
        return newStudy;
    }

    public void setNewStudy(boolean newStudy) {
        this.newStudy = newStudy;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
