/*
 * Plain holder for four lists of Task objects, one per field, with no logic of its own. Each list
 * stays null until its setter is called, and its getter returns the same list object that was set.
 */
package evening.power.club.eveningpower.controllers.progress;

import evening.power.club.eveningpower.model.Task;

import java.util.List;

public class ProgressList {
    private List<Task> energy;
    private List<Task> health;
    private List<Task> purity;
    private List<Task> spirit;

    public List<Task> getEnergy() {
        return energy;
    }

    public List<Task> getHealth() {
        return health;
    }

    public List<Task> getPurity() {
        return purity;
    }

    public List<Task> getSpirit() {
        return spirit;
    }

    public void setEnergy(List<Task> energy) {
        this.energy = energy;
    }

    public void setHealth(List<Task> health) {
        this.health = health;
    }

    public void setPurity(List<Task> purity) {
        this.purity = purity;
    }

    public void setSpirit(List<Task> spirit) {
        this.spirit = spirit;
    }
}
