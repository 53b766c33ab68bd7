/*
 * Records one completion of a task against its stored Progress and pays streak rewards. The
 * constructor hands the same Progress object to ShowCongratulations, so flags and counts set on
 * either side land on one record. writeProgress creates the record, or extends or restarts the
 * count and the day and week cycle depending on whether the last date was yesterday, then saves
 * and lets ShowCongratulations pay milestones. resetProgress only zeroes a count not dated today.
 */
package evening.power.club.eveningpower.controllers.progress;

import android.content.Context;

import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.achieve.Bourgeois;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.ProgressManager;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Task;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class SetProgress {
    private Progress progress;
    private Task task;
    private UUID uuid;
    private Context context;
    private ShowCongratulations congratulations;

    public SetProgress(Task task, Context context) {
        this.task = task;
        this.context = context;
        uuid = task.getUuid();
        progress = ProgressManager.get(context).getProgress(uuid.toString());
        congratulations = new ShowCongratulations(task, context, progress);
    }

    private void enduranceReset() {
        progress.setDay(1);
        progress.setWeek(0);
    }

    /**
     * Moves a day counter through 0 to 6 and a week counter. For example, day 6, week 3 becomes
     * day 0, week 4, which pays 20 and shows a dialog. Day 6, week 4 wraps back to day 0, week 0.
     */
    private void enduranceUpdate() {
        int day = progress.getDay();
        int week = progress.getWeek();
        if (day < 6) {
            day += 1;
        } else {
            if (week < 4) {
                day = 0;
                week += 1;
                if (week == 4) {
                    congratulations.showDialog(20);
                    AnalyticsTransactionsManager.get(context).addIncome(20);
                    if (isPremium())
                        Bourgeois.update(context);
                }
            } else {
                day = 0;
                week = 0;
            }
        }
        progress.setDay(day);
        progress.setWeek(week);
    }

    // True when the last progress date was the previous calendar day
    private boolean getContinue(){
        Calendar prev = Calendar.getInstance();
        prev.setTime(progress.getDate());
        // Adding one day to the stored date handles month and year rollover: Dec 31 becomes Jan 1
        // of the next year, so the year check still matches. A stored date of today gives false.
        prev.add(Calendar.DAY_OF_YEAR, 1);
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR) == prev.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == prev.get(Calendar.DAY_OF_YEAR);
    }

    private boolean isPremium(){
        return new PremiumControl(context).isPremium();
    }

    /**
     * Maps the streak count to an asset name: 15 gives ic_second, 70 or more gives ic_diamond.
     * Counts under 7 give null, which clears the stored image.
     */
    private String searchRewards(int count) {
        if (count >= 7 && count < 14) {
            return "ic_third";
        } else if (count >= 14 && count < 28) {
            return "ic_second";
        } else if (count >= 28 && count < 70) {
            return "ic_gold_medal";
        } else if (count >= 70){
            return "ic_diamond";
        }
        return null;
    }

    /**
     * Clears the count when the stored date is not today.
     */
    public void resetProgress() {
        if (progress != null) {
            Calendar prev = Calendar.getInstance();
            prev.setTime(progress.getDate());
            Calendar cal = Calendar.getInstance();
            int curDay = cal.get(Calendar.DAY_OF_YEAR);
            int Day = prev.get(Calendar.DAY_OF_YEAR);
            int contin = curDay - Day;
            // Both checks are needed because the same day of year in different years gives a
            // difference of 0. Only the count changes; day and week are kept.
            if (contin != 0 || cal.get(Calendar.YEAR) != prev.get(Calendar.YEAR)) {
                progress.setCount(0);
                ProgressManager.get(context).updateProgress(progress);
            }
        }
    }

    public void writeProgress() {
        if (progress == null) {
            // A first completion starts the streak at count 1, day 1, week 0, and shows no dialog.
            progress = new Progress();
            progress.setUuidTask(uuid);
            progress.setCount(1);
            progress.setDay(1);
            progress.setWeek(0);
            ProgressManager.get(context).addProgress(progress);
        } else{
            if (getContinue()) {
                int count = progress.getCount();
                count += 1;
                progress.setCount(count);
                progress.setImage(searchRewards(count));
                enduranceUpdate();
            } else {
                progress.setCount(1);
                enduranceReset();
            }
            // The date is stamped only after getContinue has compared against the old one.
            // Stamping it first would make every call look like a same-day repeat and restart the
            // count.
            progress.setDate(new Date());
            ProgressManager.get(context).updateProgress(progress);
            congratulations.show(progress.getCount());
        }

    }
}
