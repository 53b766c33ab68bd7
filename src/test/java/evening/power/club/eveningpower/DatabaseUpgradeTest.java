/*
 * Checks that TaskDataBaseHelper brings databases from versions 2 and 1 up to version 3. A fresh
 * database supplies the reference couch and task texts and the fresh value of task 22's
 * enable_unlock. reopenFrom then overwrites those texts with "old", rewinds user_version and opens
 * a new helper, which upgrades the file. From both older versions the texts come back. Only from
 * version 1 does enable_unlock for task 22 become 1.
 */
package evening.power.club.eveningpower;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.TaskDataBaseHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DatabaseUpgradeTest extends AppTestBase {

    private static final String COUCH_TEXT = "select full_description from couch_desc where identifier = '1'";
    private static final String TASK_TEXT = "select description from couch_list_desc where identifier = 'c2_4'";
    private static final String TASK_22 = "select enable_unlock from tasks where identifier = '22'";

    @Test
    public void versionsOneAndTwoOpenAtThreeWithTheirSteps() {
        // The first open creates and seeds the database at the current version, giving the
        // reference values.
        SQLiteDatabase db = new TaskDataBaseHelper(app).getWritableDatabase();
        String couchText = DatabaseUtils.stringForQuery(db, COUCH_TEXT, null);
        String taskText = DatabaseUtils.stringForQuery(db, TASK_TEXT, null);
        assertEquals("0", DatabaseUtils.stringForQuery(db, TASK_22, null));
        db.close();

        // Every reopen reuses the same file, so each step starts from the state the previous
        // upgrade left.
        db = reopenFrom(2);
        assertEquals(3, db.getVersion());
        assertEquals(couchText, DatabaseUtils.stringForQuery(db, COUCH_TEXT, null));
        assertEquals(taskText, DatabaseUtils.stringForQuery(db, TASK_TEXT, null));
        assertEquals("0", DatabaseUtils.stringForQuery(db, TASK_22, null));
        db.close();

        db = reopenFrom(1);
        assertEquals(couchText, DatabaseUtils.stringForQuery(db, COUCH_TEXT, null));
        assertEquals(taskText, DatabaseUtils.stringForQuery(db, TASK_TEXT, null));
        // Only the path from version 1 sets this flag; from version 2 it stays 0.
        assertEquals("1", DatabaseUtils.stringForQuery(db, TASK_22, null));
        db.close();
    }

    /** Stales the couch texts, marks the database as the given version and opens it again. */
    private SQLiteDatabase reopenFrom(int version) {
        SQLiteDatabase db = new TaskDataBaseHelper(app).getWritableDatabase();
        db.execSQL("update couch_desc set full_description = ?", new Object[]{"old"});
        db.execSQL("update couch_list_desc set description = ?", new Object[]{"old"});
        // SQLiteOpenHelper keeps its version in user_version; the next open compares it with the
        // helper's own version and runs onUpgrade from this value.
        db.execSQL("PRAGMA user_version = " + version);
        // Closing first makes the new helper open the file again and do that version check.
        db.close();
        return new TaskDataBaseHelper(app).getWritableDatabase();
    }
}
