/*
 * Reads couch entries from a joined query and saves their open flag back, through one shared
 * instance holding a writable database. Lookups by uuid and full listings both go through
 * queryCouch, and the cursor wrapper maps each row to a Couch. updateCouch writes the base couch
 * table keyed by uuid.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.database.join.JoinTableCouch;
import evening.power.club.eveningpower.model.Couch;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CouchManager {
    private Context context;
    private SQLiteDatabase database;

    private static CouchManager couch;

    /**
     * Prefix that qualifies column names in the joined query; it scopes the uuid filter in
     * getCouch.
     */
    private static final String TC = "TC.";
    private static final String TCD = "TCD.";

    public static CouchManager get(Context context){
        if(couch == null){
            couch = new CouchManager(context);
        }
        return couch;
    }

    private CouchManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    private static ContentValues getContentValues(Couch couch){
        ContentValues values = new ContentValues();

        values.put("uuid", couch.getUuid().toString());
        // The open flag is saved as 1 or 0 in the _open column. uuid is written too, with the same
        // value used as the update key, so it stays as it was.
        values.put("_open", couch.isOpen());

        return values;
    }

    private MPCursorWrapper queryCouch(String whereClause, String[] whereArgs){

        // This seven-argument query sets no limit and no ordering, so the listing order is
        // whatever SQLite returns.
        Cursor cursor = database.query(
                JoinTableCouch.join(),
                JoinTableCouch.columns(),
                whereClause, whereArgs,
                null, null, null
        );

        return new MPCursorWrapper(cursor);
    }

    public Couch getCouch(UUID uuid){
        MPCursorWrapper cursor = queryCouch(TC + "uuid =?", new String[]{uuid.toString()});

        try{
            // Returns null when no row matches the uuid; otherwise the cursor steps from before
            // the first row onto it.
            if(cursor.getCount() == 0){
                return null;
            }else {
                cursor.moveToNext();
                return cursor.getCouch();
            }

        }finally {
            cursor.close();
        }
    }

    public List<Couch> getCouches(){
        List<Couch> list = new ArrayList<>();

        MPCursorWrapper cursor = queryCouch(null,null);

        try {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()){
                list.add(cursor.getCouch());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

    public void updateCouch(Couch couch){
        String uuidString = couch.getUuid().toString();
        ContentValues values = getContentValues(couch);

        database.update("couch", values, "uuid =?", new String[]{uuidString});
    }
}
