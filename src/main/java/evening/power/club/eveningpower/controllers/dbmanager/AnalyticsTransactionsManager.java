/*
 * Stores money movements in the analytics_transactions table as separate cost and income rows and
 * reads them back. addCost and addIncome each build a new Transactions with one field set and
 * insert it on a background thread. getTransactions returns every row in the order SQLite yields,
 * since no sort is given.
 */
package evening.power.club.eveningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evening.power.club.eveningpower.database.MPCursorWrapper;
import evening.power.club.eveningpower.database.TaskDataBaseHelper;
import evening.power.club.eveningpower.model.analytics.Transactions;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTransactionsManager {

    private Context context;
    private SQLiteDatabase database;

    private static AnalyticsTransactionsManager transactions;

    /**
     * Single shared instance, built with the context from the first call.
     */
    public static AnalyticsTransactionsManager get(Context context){
        if(transactions == null){
            transactions = new AnalyticsTransactionsManager(context);
        }
        return transactions;
    }

    private AnalyticsTransactionsManager(Context context){
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Both cost and income are always written, so the field the caller did not set is stored with
     * whatever value a new Transactions holds.
     */
    private static ContentValues getContentValues(Transactions transactions){
        ContentValues values = new ContentValues();

        values.put("uuid", transactions.getUuid().toString());
        values.put("cost", transactions.getCost());
        values.put("income", transactions.getIncome());
        values.put("data", transactions.getDate().getTime());

        return values;
    }

    private MPCursorWrapper queryTransactions(String whereClause, String[] whereArgs){

        Cursor cursor = database.query(
                "analytics_transactions",
                null,
                whereClause, whereArgs,
                null, null, null, null
        );

        return new MPCursorWrapper(cursor);
    }

    /**
     * Each call makes one row carrying the cost; income is not set here.
     */
    public void addCost(int cost){

        Transactions transactions = new Transactions();
        transactions.setCost(cost);

        ContentValues values = getContentValues(transactions);

        // Fire-and-forget insert: the method returns before the row is written, and any failure is
        // lost.
        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_transactions", null, values);
            }
        }).start();

    }

    /**
     * Mirror of addCost: one row per call with only income set, inserted on a background thread in
     * the same way.
     */
    public void addIncome(int income){

        Transactions transactions = new Transactions();
        transactions.setIncome(income);

        ContentValues values = getContentValues(transactions);

        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_transactions", null, values);
            }
        }).start();

    }

    public List<Transactions> getTransactions(){
        List<Transactions> list = new ArrayList<>();

        MPCursorWrapper cursor = queryTransactions(null, null);

        try {
            // For an empty table, moveToFirst fails and isAfterLast is true, so an empty list
            // comes back.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                list.add(cursor.getTransactionsAnalitycs());
                cursor.moveToNext();
            }
        }finally {
            cursor.close();
        }

        return list;
    }

}
