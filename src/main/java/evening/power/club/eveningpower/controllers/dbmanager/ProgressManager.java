/*
 * Persists per-task progress records in the progress_data table, including counts, day and week
 * values, and bronze through diamond medal flags. Unlike the analytics managers, inserts and
 * updates run on the calling thread and finish before returning. Records are found either by the
 * uuid of the task they belong to or all at once, and the cursor wrapper turns each row into a
 * Progress.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class ProgressManager {

    private Context context;
    private SQLiteDatabase database;

    private static ProgressManager progress;

    /**
     * Lazy single instance; only the context from the first call is used.
     */
    public static ProgressManager get(Context context){
        if(progress == null){
            progress = new ProgressManager(context);
        }
        return progress;
    }

    private ProgressManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Every column is written, uuid included, so updateProgress replaces the whole row. Boolean
     * flags become 1 or 0, and the date becomes epoch milliseconds in data.
     */
    private static ContentValues getContentValues(Progress progress){
        ContentValues values = new ContentValues();

        values.put("uuid", progress.getUuid().toString());
        values.put("count", progress.getCount());
        values.put("data", progress.getDate().getTime());
        values.put("uuid_task", progress.getUuidTask().toString());
        values.put("image", progress.getImage());
        values.put("is_bronze", progress.isBronze());
        values.put("is_silver", progress.isSilver());
        values.put("is_gold", progress.isGold());
        values.put("day", progress.getDay());
        values.put("week", progress.getWeek());
        values.put("is_diamond", progress.isDiamond());

        return values;
    }

    private MPCursorWrapper queryProgress(String whereClause, String[] whereArgs){

        Cursor cursor = database.query(
                "progress_data",
                null,
                whereClause, whereArgs,
                null, null, null, null
        );

        return new MPCursorWrapper(cursor);
    }

    public void addProgress(Progress progress){
        ContentValues values = getContentValues(progress);
        // Synchronous; a failed insert returns -1, which is ignored here.
        database.insert("progress_data", null, values);
    }

    public Progress getProgress(String uuidTaskString){
        // Filters on uuid_task, not the record's own uuid. If a task has several rows, the first
        // one SQLite returns wins, since there is no ordering.
        MPCursorWrapper cursor = queryProgress("uuid_task =?", new String[]{uuidTaskString});

        try{
            if(cursor.getCount() == 0){
                return null;
            }else {
                cursor.moveToNext();
                return cursor.getProgress();
            }

        }finally {
            cursor.close();
        }
    }

    public List<Progress> getProgresses(){
        List<Progress> list = new ArrayList<>();

        MPCursorWrapper cursor = queryProgress(null, null);

        try {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()){
                list.add(cursor.getProgress());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

    public void updateProgress(Progress progress){
        String uuidString = progress.getUuid().toString();
        ContentValues values = getContentValues(progress);

        // Matches on the record's own uuid; if no row matches, nothing changes and no error is
        // raised.
        database.update("progress_data", values, "uuid =?", new String[]{uuidString});
    }

}
