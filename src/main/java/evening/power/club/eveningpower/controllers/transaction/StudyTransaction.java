/*
 * Buys a study with coins. buyStudy takes the cost from the current user's cash. If no debt
 * results, it marks the study bought, stores the new cash and the study, records the cost for
 * analytics and returns true. Otherwise it shows NoCoinDialog and returns false, changing nothing.
 * isBuy reports the bought flag.
 */
package evening.power.club.eveningpower.controllers.transaction;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.StudyManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.Study;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;

public class StudyTransaction extends CoinTransaction {
    private Context context;
    private FragmentActivity activity;

    public StudyTransaction(Context context) {
        super(context);
        this.context = context;
        // The dialog needs a fragment manager, so this context must be a FragmentActivity; any
        // other Context throws ClassCastException.
        this.activity = (FragmentActivity) context;
    }

    public boolean isBuy(Study study){
        return study.isBuy();
    }

    public boolean buyStudy(Study study){
        int cost = study.getCost();
        int coin = transactionCommit(cost);

        // Cash 100 and cost 40 leave 60, which is stored; cash 30 gives -10, which goes to the
        // dialog branch.
        if (coin >= 0){
            study.setBuy(true);
            UserManager.get(context).updateCash(getCurrUser(), coin);
            StudyManager.get(context).updateStudy(study);
            AnalyticsTransactionsManager.get(context).addCost(cost);
            return true;
        } else {
            new NoCoinDialog().show(activity.getSupportFragmentManager(), null);
            return false;
        }
    }
}
