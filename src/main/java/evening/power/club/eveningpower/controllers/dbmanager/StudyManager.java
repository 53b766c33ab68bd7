/*
 * Reads study entries from a joined query and saves their bought flag, through one shared instance
 * holding a writable database. Every read goes through queryStudy, which sorts bought entries
 * first and then by cost, and the cursor wrapper turns each row into a Study. updateStudy writes
 * the base study table keyed by uuid.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.database.join.JoinTableStudy;
import evening.power.club.eveningpower.model.Study;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StudyManager {
    private Context context;
    private SQLiteDatabase database;

    private static StudyManager study;

    /**
     * Prefix that qualifies column names in the joined query; here it scopes the uuid filter in
     * getStudy.
     */
    private static final String TS = "TS.";
    private static final String TSD = "TSD.";



    /**
     * Creates the single instance on the first call; the context from that call is kept and later
     * contexts are ignored.
     */
    public static StudyManager get(Context context){
        if(study == null){
            study = new StudyManager(context);
        }
        return study;
    }

    private StudyManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    private static ContentValues getContentValues(Study study){
        ContentValues values = new ContentValues();

        values.put("uuid", study.getUuid().toString());
        // Only uuid and the bought flag are written, so other columns keep their values on update.
        values.put("buy", study.isBuy());

        return values;
    }

    private MPCursorWrapper queryStudy(String whereClause, String[] whereArgs){

        // Bought rows, stored as 1, sort before unbought ones, and within each group cheaper
        // entries come first. For example, a bought entry at cost 50 precedes an unbought one at
        // 10, and an unbought 10 precedes an unbought 20.
        Cursor cursor = database.query(
                JoinTableStudy.join(),
                JoinTableStudy.columns(),
                whereClause, whereArgs,
                null, null, "TS.buy DESC, TSD.cost ASC"
        );

        return new MPCursorWrapper(cursor);
    }

    public List<Study> getStudies(){
        List<Study> list = new ArrayList<>();

        MPCursorWrapper cursor = queryStudy(null, null);

        try {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()){
                list.add(cursor.getStudy());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

    public Study getStudy(UUID uuid){
        MPCursorWrapper cursor = queryStudy(TS + "uuid =?", new String[]{uuid.toString()});

        try{
            // No match gives null, which callers must handle.
            if(cursor.getCount() == 0){
                return null;
            }else {
                cursor.moveToNext();
                return cursor.getStudy();
            }

        }finally {
            cursor.close();
        }
    }

    public void updateStudy(Study study){
        String uuidString = study.getUuid().toString();
        ContentValues values = getContentValues(study);

        database.update("study", values, "uuid =?", new String[]{uuidString});
    }
}
