/*
 * Reads and updates task rows through one shared writable SQLite handle, returning them as Task
 * objects. Each read builds a where clause from column names qualified by the TS. and TSD.
 * prefixes and passes it to one of three private query helpers over the JoinTableTask or
 * JoinTableTaskCouch join. Rows are copied out through MPCursorWrapper, and the cursor is closed
 * in a finally block. Single-row lookups return the first row in the helper's sort order, or null
 * when nothing matches. Only updateTask writes, and only to the tasks table.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.database.join.JoinTableTask;
import evening.power.club.eveningpower.database.join.JoinTableTaskCouch;
import evening.power.club.eveningpower.model.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TaskManager {
    /**
     * Created lazily by get and then kept as the shared instance, together with the database
     * opened from the first context passed in.
     */
    private static TaskManager task;
    private SQLiteDatabase database;
    private Context context;

    private TaskManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static TaskManager get(Context context){
        if (task == null){
            task = new TaskManager(context);
        }
        return task;
    }

    /**
     * ContentValues stores each boolean as SQLite integer 1 or 0, which is why the queries compare
     * flags with the strings "1" and "0". Columns not put here keep their stored values when
     * updateTask runs.
     */
    private static ContentValues getContentValues(Task task){
        ContentValues values = new ContentValues();
        values.put("uuid", task.getUuid().toString());
        values.put("lock", task.isLock());
        values.put("dayTask", task.isDayTask());
        values.put("enable_unlock", task.isEnableUnlock());
        values.put("premium", task.isPremium());
        values.put("addTask", task.isAddTask());
        return values;
    }

    private MPCursorWrapper queryTask(String where, String[] whereArgs){
        // Sorts rows with addTask set first, then locked ones, then enable_unlock, then premium,
        // with true before false at each step, and finally by ascending TSD level. The single-row
        // getters rely on this order to decide which match they return.
        String orderBy = TS + "addTask DESC, " +
                         TS + "lock DESC, " +
                         TS + "enable_unlock DESC, " +
                         TS + "premium DESC, " +
                         TSD + "level ASC";
        Cursor cursor = database.query(
                JoinTableTask.join(),
                JoinTableTask.columns(),
                where,
                whereArgs,
                null,
                null,
                orderBy);
        return new MPCursorWrapper(cursor);
    }
    /**
     * Uses the same join and columns as queryTask, but inserts dayTask ascending right after
     * addTask, so within the added tasks the rows with dayTask 0 come before those with 1.
     */
    private MPCursorWrapper queryTaskDone(String where, String[] whereArgs){
        Cursor cursor = database.query(
                JoinTableTask.join(),
                JoinTableTask.columns(),
                where,
                whereArgs,
                null,
                null,
                TS + "addTask DESC, " +
                TS + "dayTask ASC, " +
                TS + "lock DESC, " +
                TS + "enable_unlock DESC, " +
                TS + "premium DESC, " +
                TSD + "level ASC");
        return new MPCursorWrapper(cursor);
    }
    /**
     * No order is given, so rows come back in whatever order SQLite produces.
     */
    private MPCursorWrapper queryTaskCouch(String where, String[] whereArgs){
        Cursor cursor = database.query(
                JoinTableTaskCouch.join(),
                JoinTableTaskCouch.columns(),
                where,
                whereArgs,
                null,
                null,
                null);
        return new MPCursorWrapper(cursor);
    }

    public Task getFirstTask(){
        // Matches a fixed identifier value and returns null when no row has it; otherwise it
        // returns the first row in queryTask's order.
        String where = TS + "identifier =?";
        String id = "21";
        String[] whereArgs = new String[]{id};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            if (cursor.getCount() == 0){
                return null;
            }
            // moveToNext from the initial position, before the first row, lands on row 0.
            cursor.moveToNext();
            return cursor.getTask();
        }finally {
            cursor.close();
        }
    }

    /**
     * Returns the first task of the given type whose enable_unlock flag is 0, or null when there
     * is none.
     */
    public Task getGroupTask(String type){
        String where = TSD + "type =? and " +
                       TS + "enable_unlock =?";
        String allow = "0";
        String[] whereArgs = new String[]{type, allow};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            if (cursor.getCount() == 0){
                return null;
            }
            cursor.moveToNext();
            return cursor.getTask();
        }finally {
            cursor.close();
        }
    }

    /**
     * Collects every task whose premium flag is 0, in queryTask order.
     */
    public List<Task> getPremiumUpdate(){
        List<Task> tasks = new ArrayList<>();
        String where = TS + "premium =?";
        String premium = "0";
        String[] whereArgs = new String[]{premium};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned. The same holds for every list getter below.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    public Task getTask(UUID uuid){
        String where = TS + "uuid =?";
        // uuid must not be null, since toString is called on it. It is compared in string form,
        // the same form getContentValues writes.
        String[] whereArgs = new String[]{uuid.toString()};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            if (cursor.getCount() == 0){
                return null;
            }
            cursor.moveToNext();
            return cursor.getTask();
        }finally {
            cursor.close();
        }
    }

    /**
     * True only when exactly four tasks of the given level are locked (lock = 1). Three or five
     * matches both give false, and the list is built only to be counted.
     */
    public boolean getTaskLevelOpen(String lvl){
        List<Task> tasks = new ArrayList<>();
        String where = TSD + "level =? AND " +
                        TS + "lock =?";
        String allow = "1";
        String[] whereArgs = new String[]{lvl, allow};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks.size() == 4;
    }

    public List<Task> getTaskToDo(String dayTask){
        List<Task> tasks = new ArrayList<>();
        // dayTask is compared as text against the stored 1 or 0, and only added tasks (addTask =
        // 1) are kept.
        String where = TS + "dayTask =? AND " +
                TS + "addTask =?";
        String addTask = "1";
        String[] whereArgs = new String[]{dayTask, addTask};
        MPCursorWrapper cursor = queryTask(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    /**
     * Returns the locked tasks (lock = 1) of one TSD type.
     */
    public List<Task> getTaskTypeOpen(String type){
        List<Task> tasks = new ArrayList<>();
        String where = TSD + "type =? AND " +
                       TS + "lock =?";
        String allow = "1";
        String[] whereArgs = new String[]{type, allow};
        MPCursorWrapper cursor = queryTask(where, whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    public List<Task> getTasks(String addTask){
        List<Task> tasks = new ArrayList<>();
        MPCursorWrapper cursor;
        // With a value, filters on addTask. With null, no where clause is used and every row of
        // the join is returned.
        if (addTask!=null){
            String where = "addTask =?";
            String[] whereArgs = new String[]{addTask};
            cursor = queryTask(where,whereArgs);
        }else
            cursor = queryTask(null,null);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    /**
     * Returns all added tasks, sorted by queryTaskDone so that dayTask 0 rows come before dayTask
     * 1 rows among them.
     */
    public List<Task> getTasksDone(){
        List<Task> tasks = new ArrayList<>();
        String where = "addTask =?";
        String[] whereArgs = new String[]{"1"};
        MPCursorWrapper cursor = queryTaskDone(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    // Expects four pairs of task identifier and description identifier
    public List<Task> getTasksFoCouch(String[] couchTasks_id){
        List<Task> tasks = new ArrayList<>();
        // SQL AND binds tighter than OR, so each identifier and description pair is matched
        // together, and any one of the four pairs selects a row. The eight placeholders take
        // couchTasks_id in order: identifier, description, identifier, description, and so on.
        String where = TS + "identifier =? AND "
                       + TSD + "identifier_description =? "
                       + " OR " + TS + "identifier =? AND "
                       + TSD + "identifier_description =? "
                       + " OR " + TS + "identifier =? AND "
                       + TSD + "identifier_description =? "
                       + " OR " + TS + "identifier =? AND "
                       + TSD + "identifier_description =? ";

        String[] whereArgs = couchTasks_id;
        MPCursorWrapper cursor = queryTaskCouch(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                // Rows from the couch join are read with getTaskForCouch rather than getTask.
                Task task = cursor.getTaskForCouch();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    public List<Task> getToDoList(){
        List<Task> tasks = new ArrayList<>();
        // Selects the same rows as getTasksDone, but through the TS-qualified column and
        // queryTask's order, in which dayTask plays no part.
        String where = TS + "addTask =?";
        String addTask = "1";
        String[] whereArgs = new String[]{addTask};
        MPCursorWrapper cursor = queryTask(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    /**
     * Returns every task of one TSD type, whatever its flags.
     */
    public List<Task> getTypeTasks(String type){
        List<Task> tasks = new ArrayList<>();
        String where = TSD + "type =?";
        String[] whereArgs = new String[]{type};
        MPCursorWrapper cursor = queryTask(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    /**
     * Returns every task whose dayTask equals the argument, whether or not it is added.
     */
    public List<Task> getUpdateList(String dayTask){
        List<Task> tasks = new ArrayList<>();
        String where = TS + "dayTask =?";
        String[] whereArgs = new String[]{dayTask};
        MPCursorWrapper cursor = queryTask(where,whereArgs);
        try{
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Task task = cursor.getTask();
                tasks.add(task);
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }
        return tasks;
    }

    /**
     * Rewrites the six columns from getContentValues on the tasks row with the same uuid. A task
     * with no matching row changes nothing.
     */
    public void updateTask(Task task){
        String id = task.getUuid().toString();
        ContentValues values = getContentValues(task);
        database.update("tasks", values, "uuid =?", new String[]{id});
    }

    /**
     * Alias prefixes put before column names so they resolve in the join: TS. qualifies the flag
     * and identifier columns, and TSD. qualifies type, level and identifier_description.
     */
    private static final String TSD= "TSD.";
    private static final String TS= "TS.";
}
