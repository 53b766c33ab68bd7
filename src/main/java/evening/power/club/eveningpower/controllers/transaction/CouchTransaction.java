/*
 * Buys a couch with coins. buyCouch subtracts the cost from the current user's cash. If the result
 * is zero or more, it opens the couch, stores the new cash and the couch, records the cost for
 * analytics and returns true. Otherwise it shows NoCoinDialog and returns false, changing nothing.
 * isBuy reports the open flag.
 */
package evening.power.club.eveningpower.controllers.transaction;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.CouchManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;

public class CouchTransaction extends CoinTransaction {
    private Context context;
    private FragmentActivity activity;

    public CouchTransaction(Context context) {
        super(context);
        this.context = context;
        // The cast needs the context to be a FragmentActivity, and any other Context throws
        // ClassCastException here.
        this.activity = (FragmentActivity) context;
    }

    public boolean isBuy(Couch couch){
        return couch.isOpen();
    }

    public boolean buyCouch(Couch couch){
        int cost = couch.getCost();
        int coin = transactionCommit(cost);

        // Cash 30 and cost 30 give 0, which succeeds; cost 31 gives -1, which fails.
        if (coin >= 0){
            couch.setOpen(true);
            UserManager.get(context).updateCash(getCurrUser(), coin);
            CouchManager.get(context).updateCouch(couch);
            AnalyticsTransactionsManager.get(context).addCost(cost);
            return true;
        } else {
            new NoCoinDialog().show(activity.getSupportFragmentManager(), null);
            return false;
        }
    }
}
