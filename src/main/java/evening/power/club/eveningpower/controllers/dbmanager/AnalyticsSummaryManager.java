/*
 * Records snapshots of the user's cash in the analytics_summary table and reads them all back.
 * addSummary reads the current cash through UserManager, wraps it in a new Summary and inserts it
 * on a background thread. getSummaries reads every row through the cursor wrapper.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.analytics.Summary;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsSummaryManager {

    private Context context;
    private SQLiteDatabase database;

    private static AnalyticsSummaryManager summary;

    /**
     * Lazily creates the single instance; the context from the first call is kept and used for
     * later UserManager lookups.
     */
    public static AnalyticsSummaryManager get(Context context){
        if(summary == null){
            summary = new AnalyticsSummaryManager(context);
        }
        return summary;
    }

    private AnalyticsSummaryManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    private static ContentValues getContentValues(Summary summary){
        ContentValues values = new ContentValues();

        values.put("uuid", summary.getUuid().toString());
        values.put("summary", summary.getSummary());
        // The date is stored as epoch milliseconds in the column named data.
        values.put("data", summary.getDate().getTime());

        return values;
    }

    private MPCursorWrapper querySummary(String whereClause, String[] whereArgs){

        // A null column list selects every column; with no order clause, rows come back in
        // whatever order SQLite returns.
        Cursor cursor = database.query(
                "analytics_summary",
                null,
                whereClause, whereArgs,
                null, null, null, null
        );

        return new MPCursorWrapper(cursor);
    }

    public void addSummary(){

        // Read on the calling thread before the background insert starts, so the stored value is
        // the cash at call time.
        int cash = UserManager.get(context).getUser().getCash();

        Summary summary = new Summary();
        summary.setSummary(cash);

        ContentValues values = getContentValues(summary);

        // The insert runs off the calling thread, so the method returns before the row exists: a
        // getSummaries call right after may not include it, and a failed insert goes unreported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_summary", null, values);
            }
        }).start();
    }

    public List<Summary> getSummaries(){
        List<Summary> list = new ArrayList<>();

        MPCursorWrapper cursor = querySummary(null, null);

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                list.add(cursor.getSummaryAnalytics());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

}
