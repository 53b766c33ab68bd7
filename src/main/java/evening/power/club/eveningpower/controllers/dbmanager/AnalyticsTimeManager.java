/*
 * Logs a task's time value in the analytics_time table and lists all such entries. addTime copies
 * the time from the given Task into a new Time record and inserts it on a background thread.
 * getTimes reads every row back through the cursor wrapper.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.model.analytics.Time;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTimeManager {

    private Context context;
    private SQLiteDatabase database;

    private static AnalyticsTimeManager time;

    /**
     * The first context passed creates the single instance; later calls return that instance
     * unchanged.
     */
    public static AnalyticsTimeManager get(Context context){
        if(time == null){
            time = new AnalyticsTimeManager(context);
        }
        return time;
    }

    private AnalyticsTimeManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    private static ContentValues getContentValues(Time time){
        ContentValues values = new ContentValues();

        values.put("uuid", time.getUuid().toString());
        values.put("time", time.getTime());
        // The date goes in as epoch milliseconds under the column data.
        values.put("data", time.getDate().getTime());

        return values;
    }

    private MPCursorWrapper queryTime(String whereClause, String[] whereArgs){

        Cursor cursor = database.query(
                "analytics_time",
                null,
                whereClause, whereArgs,
                null, null, null, null
        );

        return new MPCursorWrapper(cursor);
    }

    public void addTime(Task task){

        Time time = new Time();
        // Only the task's time is copied; the uuid and date written are whatever the new Time
        // holds.
        time.setTime(task.getTime());

        ContentValues values = getContentValues(time);

        // The insert happens off the calling thread, so getTimes called right after may not see
        // the row, and the -1 result of a failed insert is discarded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_time", null, values);
            }
        }).start();
    }

    public List<Time> getTimes(){
        List<Time> list = new ArrayList<>();

        MPCursorWrapper cursor = queryTime(null, null);

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                list.add(cursor.getTimeAnalytics());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

}
