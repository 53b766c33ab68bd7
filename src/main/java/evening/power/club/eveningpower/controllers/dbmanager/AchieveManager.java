/*
 * Reads achievement rows from a joined query and writes back their earned flag and level, through
 * one shared instance that holds a writable database. Reads go through queryAchieve, which sorts
 * earned rows first, and the cursor wrapper turns each row into an Achieve. Updates go to the
 * achieve table directly, keyed by uuid.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.database.join.JoinTableAchieve;
import evening.power.club.eveningpower.model.Achieve;

import java.util.ArrayList;
import java.util.List;

public class AchieveManager {

    private Context context;
    private SQLiteDatabase database;

    private static AchieveManager achieve;

    /**
     * Prefix that qualifies column names in the joined query; it scopes the identifier filter in
     * getAchieve.
     */
    private static final String TA = "TA.";
    private static final String TAD = "TAD.";

    /**
     * Creates the single instance on the first call and reuses it afterwards, so the context from
     * that first call is the one kept and later contexts are ignored.
     */
    public static AchieveManager get(Context context){
        if(achieve == null){
            achieve = new AchieveManager(context);
        }
        return achieve;
    }

    private AchieveManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Holds only earned and level, so an update leaves uuid and every other column unchanged.
     */
    private static ContentValues getContentValues(Achieve achieve){
        ContentValues values = new ContentValues();

        values.put("earned", achieve.isEarned());
        values.put("level", achieve.getLevel());

        return values;
    }

    private MPCursorWrapper queryAchieve(String whereClause, String[] whereArgs){

        // Booleans are stored as 1 or 0, so ordering earned descending puts earned achievements
        // before unearned ones.
        Cursor cursor = database.query(
                JoinTableAchieve.join(),
                JoinTableAchieve.columns(),
                whereClause, whereArgs,
                null, null, "TA.earned DESC", null
        );

        return new MPCursorWrapper(cursor);
    }

    public Achieve getAchieve(String identifier){
        MPCursorWrapper cursor = queryAchieve(TA + "identifier =?", new String[]{identifier});

        try{
            // No match yields null rather than an empty Achieve, so callers must check for it;
            // with several matches only the first in earned-first order is returned.
            if(cursor.getCount() == 0){
                return null;
            }else {
                // A fresh cursor sits before the first row, so one moveToNext lands on row 0.
                cursor.moveToNext();
                return cursor.getAchieve();
            }

        }finally {
            cursor.close();
        }
    }

    public List<Achieve> getAchieves(){
        List<Achieve> list = new ArrayList<>();

        MPCursorWrapper cursor = queryAchieve(null,null);

        try {
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()){
                list.add(cursor.getAchieve());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

    public void updateAchieve(Achieve achieve){
        String uuidString = achieve.getUuid().toString();
        ContentValues values = getContentValues(achieve);

        // Writes the base table rather than the join; if no row has this uuid, nothing changes and
        // no error is raised.
        database.update("achieve", values, "uuid =?", new String[]{uuidString});
    }
}
