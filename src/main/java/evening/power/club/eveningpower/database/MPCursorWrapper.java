/*
 * Turns the current row of a database cursor into one of the app's model objects: couches, tasks,
 * progress, the user, achievements, studies and three analytics records. Each getter looks up
 * columns by name, reads text flags where only "1" counts as true, and turns millisecond columns
 * into Date objects. It then builds a new object around the row's UUID. Callers move the cursor to
 * a row first, and no getter moves it.
 */
package evening.power.club.eveningpower.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import evening.power.club.eveningpower.model.Achieve;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.model.Progress;
import evening.power.club.eveningpower.model.Study;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.model.analytics.Summary;
import evening.power.club.eveningpower.model.analytics.Time;
import evening.power.club.eveningpower.model.analytics.Transactions;

import java.util.Date;
import java.util.UUID;

public class MPCursorWrapper extends CursorWrapper {
    public MPCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Builds a Couch from the row. The uuid column must hold a standard UUID string, or
     * UUID.fromString throws IllegalArgumentException.
     */
    public Couch getCouch() {
        String uuidString = getString(getColumnIndex("uuid"));
        String open = getString(getColumnIndex("_open"));
        String title = getString(getColumnIndex("title"));
        String previewDescription = getString(getColumnIndex("preview_description"));
        String description = getString(getColumnIndex("full_description"));
        int cost = getInt(getColumnIndex("cost"));
        String image = getString(getColumnIndex("image"));
        String tasksIds = getString(getColumnIndex("task_id"));
        String descId = getString(getColumnIndex("task_id_description"));

        Couch couch = new Couch(UUID.fromString(uuidString));
        // A value of "1" opens the couch, and "0" or any other text leaves it closed. The column
        // must not be NULL, because equals is called on the value.
        couch.setOpen(open.equals("1"));
        couch.setTitle(title);
        couch.setPreviewDescription(previewDescription);
        couch.setDescription(description);
        couch.setCost(cost);
        couch.setImage(image);
        // task_id and task_id_description are passed on as raw strings, with no splitting or
        // parsing here.
        couch.setTasksIds(tasksIds);
        couch.setDescIdTask(descId);

        return couch;
    }

    /**
     * Builds a Progress record. Both uuid and uuid_task must be valid UUID strings, and uuid_task
     * links the progress to a task.
     */
    public Progress getProgress() {
        String uuid = getString(getColumnIndex("uuid"));
        String uuidTask = getString(getColumnIndex("uuid_task"));
        int count = getInt(getColumnIndex("count"));
        int day = getInt(getColumnIndex("day"));
        int week = getInt(getColumnIndex("week"));
        long data = getLong(getColumnIndex("data"));
        String image = getString(getColumnIndex("image"));
        String isBronze = getString(getColumnIndex("is_bronze"));
        String isSilver = getString(getColumnIndex("is_silver"));
        String isGold = getString(getColumnIndex("is_gold"));
        String isDiamond = getString(getColumnIndex("is_diamond"));

        Progress progress = new Progress(UUID.fromString(uuid));
        progress.setUuidTask(UUID.fromString(uuidTask));
        progress.setCount(count);
        // data holds milliseconds since the Unix epoch, so 86400000 becomes exactly one day after
        // it.
        progress.setDate(new Date(data));
        progress.setImage(image);
        // Each medal flag is read on its own as "1" or not, so one row can mark several medals at
        // once. None of these columns may be NULL.
        progress.setBronze(isBronze.equals("1"));
        progress.setSilver(isSilver.equals("1"));
        progress.setGold(isGold.equals("1"));
        progress.setDiamond(isDiamond.equals("1"));
        progress.setDay(day);
        progress.setWeek(week);
        progress.setDiamond(isDiamond.equals("1"));

        return progress;
    }

    /**
     * Maps a task row to a Task. lock, dayTask, enable_unlock, premium and addTask are text flags
     * that must be non-NULL. TaskTransaction sets lock, enable_unlock and addTask to true when a
     * purchase goes through.
     */
    public Task getTask() {
        String uuidString = getString(getColumnIndex("uuid"));
        String title = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String instruction = getString(getColumnIndex("instruction"));
        String subTitle = getString(getColumnIndex("sub_title"));
        int level = getInt(getColumnIndex("level"));
        // cost_add and cost_unlock are the amounts that addToTask and unlockTask subtract from the
        // user's cash.
        int costAdd = getInt(getColumnIndex("cost_add"));
        int costUnlock = getInt(getColumnIndex("cost_unlock"));
        String time = getString(getColumnIndex("time"));
        String image = getString(getColumnIndex("image"));
        String lock = getString(getColumnIndex("lock"));
        String dayTask = getString(getColumnIndex("dayTask"));
        int reward = getInt(getColumnIndex("reward"));
        // type is the key that TaskTransaction passes to TaskManager.getGroupTask to find the next
        // task to enable after an unlock.
        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));
        String enableUnlock = getString(getColumnIndex("enable_unlock"));
        String premium = getString(getColumnIndex("premium"));
        String add = getString(getColumnIndex("addTask"));

        Task task = new Task(UUID.fromString(uuidString));
        task.setTitle(title);
        task.setDescription(description);
        task.setInstruction(instruction);
        task.setSubTitle(subTitle);
        task.setLevel(level);
        task.setCostAdd(costAdd);
        task.setCostUnlock(costUnlock);
        task.setTime(time);
        task.setImage(image);
        task.setLock(lock.equals("1"));
        task.setDayTask(dayTask.equals("1"));
        task.setReward(reward);
        task.setType(type);
        task.setColor(color);
        task.setEnableUnlock(enableUnlock.equals("1"));
        task.setPremium(premium.equals("1"));
        task.setAddTask(add.equals("1"));

        return task;
    }

    /**
     * Reads the same columns as getTask and adds a couch description.
     */
    public Task getTaskForCouch() {
        String uuidString = getString(getColumnIndex("uuid"));
        String title = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String instruction = getString(getColumnIndex("instruction"));
        String subTitle = getString(getColumnIndex("sub_title"));
        int level = getInt(getColumnIndex("level"));
        int costAdd = getInt(getColumnIndex("cost_add"));
        int costUnlock = getInt(getColumnIndex("cost_unlock"));
        String time = getString(getColumnIndex("time"));
        String image = getString(getColumnIndex("image"));
        String lock = getString(getColumnIndex("lock"));
        String dayTask = getString(getColumnIndex("dayTask"));
        int reward = getInt(getColumnIndex("reward"));
        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));
        String enableUnlock = getString(getColumnIndex("enable_unlock"));
        String premium = getString(getColumnIndex("premium"));
        String add = getString(getColumnIndex("addTask"));
        // This looks up the same description column as the read above, so the couch description
        // always equals the task description on this row.
        String couchDecr = getString(getColumnIndex("description"));

        Task task = new Task(UUID.fromString(uuidString));
        task.setTitle(title);
        task.setDescription(description);
        task.setInstruction(instruction);
        task.setSubTitle(subTitle);
        task.setLevel(level);
        task.setCostAdd(costAdd);
        task.setCostUnlock(costUnlock);
        task.setTime(time);
        task.setImage(image);
        task.setLock(lock.equals("1"));
        task.setDayTask(dayTask.equals("1"));
        task.setReward(reward);
        task.setType(type);
        task.setColor(color);
        task.setEnableUnlock(enableUnlock.equals("1"));
        task.setPremium(premium.equals("1"));
        task.setAddTask(add.equals("1"));
        task.setCouchDescription(couchDecr);

        return task;
    }

    /**
     * Builds an Achieve. earned is true only for "1" and must not be NULL, and identifier is kept
     * as text.
     */
    public Achieve getAchieve() {
        String uuidString = getString(getColumnIndex("uuid"));
        String earned = getString(getColumnIndex("earned"));
        String identifier = getString(getColumnIndex("identifier"));
        int level = getInt(getColumnIndex("level"));
        String title  = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String image = getString(getColumnIndex("image"));

        Achieve achieve = new Achieve(UUID.fromString(uuidString));
        achieve.setEarned(earned.equals("1"));
        achieve.setLevel(level);
        achieve.setTitle(title);
        achieve.setIdentifier(identifier);
        achieve.setDescription(description);
        achieve.setImage(image);

        return achieve;
    }

    /**
     * Builds a User. The cash read here is the balance that CoinTransaction subtracts costs from.
     * data is epoch milliseconds, and premium must be "1" for true.
     */
    public User getUser() {
        String uuidString = getString(getColumnIndex("uuid"));
        int cash = getInt(getColumnIndex("cash"));
        long date = getLong(getColumnIndex("data"));
        String premium = getString(getColumnIndex("premium"));

        User user = new User(UUID.fromString(uuidString));
        user.setCash(cash);
        user.setDate(new Date(date));
        user.setPremium(premium.equals("1"));

        return user;
    }

    /**
     * Builds a Study. The buy flag is what StudyTransaction.isBuy reports, and the column named
     * new fills newStudy. Both must be non-NULL, and only "1" gives true.
     */
    public Study getStudy() {
        String uuidString = getString(getColumnIndex("uuid"));
        String buy = getString(getColumnIndex("buy"));
        String title = getString(getColumnIndex("title"));
        String isNew = getString(getColumnIndex("new"));
        String subTitle = getString(getColumnIndex("sub_title"));
        String previewDescription = getString(getColumnIndex("preview_description"));
        String description = getString(getColumnIndex("full_description"));
        int cost = getInt(getColumnIndex("cost"));
        String image = getString(getColumnIndex("image"));
        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));

        Study study = new Study(UUID.fromString(uuidString));
        study.setBuy(buy.equals("1"));
        study.setNewStudy(isNew.equals("1"));
        study.setTitle(title);
        study.setSubTitle(subTitle);
        study.setPreviewDescription(previewDescription);
        study.setDescription(description);
        study.setCost(cost);
        study.setImage(image);
        study.setType(type);
        study.setColor(color);

        return study;
    }

    /**
     * Builds a Time record. The time column stays as text and is not parsed, while data becomes a
     * Date from epoch milliseconds.
     */
    public Time getTimeAnalytics() {
        String uuidString = getString(getColumnIndex("uuid"));
        long date = getLong(getColumnIndex("data"));
        String timeTra = getString(getColumnIndex("time"));

        Time time = new Time(UUID.fromString(uuidString));
        time.setTime(timeTra);
        time.setDate(new Date(date));

        return time;
    }

    /**
     * Builds a Transactions record with the row's date and its cost and income as plain ints. No
     * totals are computed here.
     */
    public Transactions getTransactionsAnalitycs() {
        String uuidString = getString(getColumnIndex("uuid"));
        long date = getLong(getColumnIndex("data"));
        int cost = getInt(getColumnIndex("cost"));
        int income = getInt(getColumnIndex("income"));

        Transactions transactions = new Transactions(UUID.fromString(uuidString));
        transactions.setDate(new Date(date));
        transactions.setCost(cost);
        transactions.setIncome(income);

        return transactions;
    }

    /**
     * Builds a Summary from the row's UUID, its epoch-millisecond date and the integer summary
     * column.
     */
    public Summary getSummaryAnalytics(){
        String uuidString = getString(getColumnIndex("uuid"));
        long data = getLong(getColumnIndex("data"));
        int summTra = getInt(getColumnIndex("summary"));

        Summary summary = new Summary(UUID.fromString(uuidString));
        summary.setDate(new Date(data));
        summary.setSummary(summTra);

        return summary;
    }
}
