/*
 * Manages the app's SQLite database through SQLiteOpenHelper. On first open it creates fifteen
 * tables and seeds them from the bundled XML through ParseXml. When it opens a file with an older
 * schema version, it changes data in place. Every column except the autoincrement _id is declared
 * text, so numbers and flags are stored as strings. ParseXml writes to the handle it was built
 * with, so the helper binds it to whichever handle the current callback receives.
 */
package evening.power.club.eveningpower.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDataBaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for files stamped with a lower number, so
     * each raise needs a matching branch there; fresh installs skip onUpgrade and get the current
     * data from onCreate.
     */
    public static final int VERSION = 3;
    /**
     * Name of the database file; a different name would open a separate, empty database instead of
     * upgrading the existing one.
     */
    public static final String DATABASE_NAME = "morningPower.db";
    private Context context;
    /**
     * Set in onCreate and replaced in onUpgrade, since only those callbacks supply the database
     * handle it must write to.
     */
    private ParseXml parseXml;

    public TaskDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls this once for a new file, inside its own transaction, so an unchecked
     * exception during seeding rolls back every table and the whole build runs again on the next
     * open. All tables are created before any loader runs, and each identifier table is loaded
     * just before its description table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (parseXml == null) {
            parseXml = new ParseXml(context, db);
        }
        createUser(db);
        createTask(db);
        createTaskDesc(db);
        createStudy(db);
        createStudyDesc(db);
        createProgress(db);
        createAnalyticsTime(db);
        createAnalyticsTransactions(db);
        createAnalyticsSummary(db);
        createCouch(db);
        createCouchDesc(db);
        createCouchList(db);
        createCouchListDesc(db);
        createAchieve(db);
        createAchieveDesc(db);
        parseXml.addTask();
        parseXml.parseTaskDesc();
        parseXml.addStudy();
        parseXml.parseStudyDesc();
        parseXml.addCouch();
        parseXml.parseCouchDesc();
        parseXml.addCouchTask();
        parseXml.parseCouchTaskDesc();
        parseXml.addAchieve();
        parseXml.addAchieveDesc();
    }

    /**
     * Called inside the helper's transaction; the begin and end pairs below nest within it, and an
     * inner block ended without being marked successful makes the whole outer transaction roll
     * back.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch runs for every install older than its version, so version 1 takes both.
        if (oldVersion < 2) {
            ContentValues cv = new ContentValues();
            cv.put("enable_unlock", "1");
            db.beginTransaction();
            try {
                // Only a tasks row whose identifier is the string "22" changes, getting
                // enable_unlock "1"; if no such row exists, zero rows change and no error is
                // raised.
                db.update("tasks", cv, "identifier =?", new String[]{"22"});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        if (oldVersion < 3) {
            db.beginTransaction();
            try {
                // onCreate does not run for an existing file, so parseXml may be null here and is
                // built around the handle this upgrade received.
                parseXml = new ParseXml(context, db);
                // These three calls only rewrite rows that already exist, keyed by identifier or
                // identifier_description; XML records that have no row in the file are not
                // inserted by this step.
                parseXml.updateCouchDesc();
                parseXml.updateCouchTaskDesc();
                parseXml.updateCouchTask();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void createUser(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_data(" +
                " _id integer primary key autoincrement, " +
                "uuid  text, " +
                "cash  text, " +
                "premium  text, " +
                "data  text " +
                ")");
    }

    private void createProgress(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE progress_data(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "uuid_task text, " +
                "data text, " +
                "image text, " +
                "is_bronze text, " +
                "is_silver text, " +
                "is_gold text, " +
                "is_diamond text, " +
                "day text, " +
                "week text, " +
                "count text " +
                ")");
    }

    /**
     * Column names must match the keys addTask writes, including the camel-case dayTask and
     * addTask; a key with no matching column makes that insert return -1 and the row is lost.
     */
    private void createTask(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "lock text, " +
                "dayTask text, " +
                "enable_unlock text, " +
                "premium text, " +
                "addTask text " +
                ")");
    }

    private void createTaskDesc(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks_desc(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "title text, " +
                "sub_title text, " +
                "description text, " +
                "instruction text, " +
                "level text, " +
                "cost_add text, " +
                "cost_unlock text, " +
                "time text, " +
                "image text, " +
                "reward text, " +
                "type text, " +
                "color text " +
                ")");
    }

    private void createStudy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE study(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "buy text " +
                ")");
    }

    private void createStudyDesc(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE study_desc(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "new text, " +
                "title text, " +
                "sub_title text, " +
                "preview_description text, " +
                "full_description text, " +
                "cost text, " +
                "image text, " +
                "color text, " +
                "type text " +
                ")");
    }

    private void createAnalyticsTime(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE analytics_time(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "data text, " +
                "time text " +
                ")");
    }

    private void createAnalyticsTransactions(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE analytics_transactions(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "data text, " +
                "cost text, " +
                "income text " +
                ")");
    }

    private void createAnalyticsSummary(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE analytics_summary(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "data text, " +
                "summary text " +
                ")");
    }

    private void createCouch(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE couch(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "_open text " +
                ")");
    }

    private void createCouchDesc(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE couch_desc(" +
                " _id integer primary key autoincrement, " +
                "uuid text, " +
                "identifier text, " +
                "title text, " +
                "preview_description text, " +
                "full_description text, " +
                "cost text, " +
                "image text, " +
                "task_id_description text, " +
                "task_id text " +
                ")");
    }

    /**
     * Has no uuid column, matching addCouchTask and updateCouchTask, which write only the two
     * identifier fields.
     */
    private void createCouchList(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE couch_task_list(" +
                " _id integer primary key autoincrement, " +
                "identifier_task text, " +
                "identifier_description text " +
                ")");
    }

    private void createCouchListDesc(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE couch_list_desc(" +
                " _id integer primary key autoincrement, " +
                "description text, " +
                "identifier text " +
                ")");
    }

    private void createAchieve(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE achieve(" +
                " _id integer primary key autoincrement, " +
                "uuid  text, " +
                "identifier  text, " +
                "level  text, " +
                "earned  text " +
                ")");
    }

    private void createAchieveDesc(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE achieve_description(" +
                " _id integer primary key autoincrement, " +
                "uuid  text, " +
                "identifier  text, " +
                "title  text, " +
                "description  text, " +
                "image  text " +
                ")");
    }
}
