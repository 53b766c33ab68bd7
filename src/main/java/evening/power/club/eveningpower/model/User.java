/*
 * Plain holder for the app's user: id, creation date, coin balance and premium flag.
 */
package evening.power.club.eveningpower.model;

import java.util.Date;
import java.util.UUID;

/**
 * The single user: coins, premium flag and creation date.
 */
public class User {
    private UUID uuid;
    private Date date;
    /**
     * A boxed Integer that starts at 0, so a new User reads 0 rather than null. setCash accepts
     * null, after which getCash returns null.
     */
    private Integer cash = 0;
    private boolean premium;

    public User() {
        this(UUID.randomUUID());
    }

    public User(UUID uuid) {
        this.uuid = uuid;
        // The creation time defaults to now; setDate replaces it.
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

    public Integer getCash() {
        return cash;
    }

    public void setCash(Integer cash) {
        this.cash = cash;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
