/*
 * Stores and reads the app user in the user_data table through one shared writable database
 * handle. getContentValues turns a User into the uuid, data (the date as epoch milliseconds),
 * premium and cash columns. addUser inserts these columns, updateUser and updateCash rewrite them
 * on the row matching the uuid, and getUser reads the first row back.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.User;

public class UserManager {
    private static UserManager user;
    private SQLiteDatabase database;
    private Context context;

    private UserManager(Context context) {
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Created lazily; later calls reuse the first instance and its database and ignore their
     * context argument.
     */
    public static UserManager get(Context context) {
        if (user == null) {
            user = new UserManager(context);
        }
        return user;
    }

    private static ContentValues getContentValues(User user) {
        ContentValues values = new ContentValues();
        values.put("uuid", user.getUuid().toString());
        values.put("data", user.getDate().getTime());
        values.put("premium", user.isPremium());
        values.put("cash", user.getCash());
        return values;
    }

    private MPCursorWrapper queryUser() {
        Cursor cursor = database.query(
                "user_data",
                null,
                null,
                null,
                null,
                null,
                null);
        return new MPCursorWrapper(cursor);
    }

    public void addUser(User user) {
        ContentValues values = getContentValues(user);
        database.insert("user_data", null, values);
    }

    /**
     * Reads the whole table unsorted and returns the first row, or null when the table is empty.
     */
    public User getUser() {
        MPCursorWrapper cursor = queryUser();
        try {
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getUser();
        } finally {
            cursor.close();
        }
    }

    /**
     * Changes the passed User object itself before writing, so the caller's copy also holds the
     * new cash. The other three columns are rewritten from that object as well.
     */
    public void updateCash(User user, int cash) {
        user.setCash(cash);
        String id = user.getUuid().toString();
        ContentValues values = getContentValues(user);
        database.update("user_data", values, "uuid =?", new String[]{id});
    }

    public void updateUser(User user) {
        String id = user.getUuid().toString();
        ContentValues values = getContentValues(user);
        database.update("user_data", values, "uuid =?", new String[]{id});
    }
}
