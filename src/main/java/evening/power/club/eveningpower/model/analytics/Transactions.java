/*
 * Plain holder for one transaction row: id, date, and separate cost and income amounts.
 */
package evening.power.club.eveningpower.model.analytics;

import java.util.Date;
import java.util.UUID;

/**
 * One analytics_transactions row: a cost or an income on that date.
 */
public class Transactions {
    private UUID uuid;
    private Date date;
    /**
     * cost and income are separate fields, both 0 until set. Nothing here stops both from holding
     * a value.
     */
    private int cost;
    private int income;

    public Transactions() {
        this(UUID.randomUUID());
    }

    public Transactions(UUID uuid) {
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

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }
}
