/*
 * Sums the income of every recorded analytics transaction and checks the total against six bands,
 * which may raise achievement "3" through setAchieve. Each update call starts its own thread and
 * finds the band the total falls in. That band's preference flag decides whether setAchieve runs.
 */
package evening.power.club.eveningpower.controllers.achieve;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.model.analytics.Transactions;
import evening.power.club.eveningpower.preferences.AchievePreferences;

import java.util.List;

public class Bourgeois extends AchieveUpdate {

    private static final String TYPE = "3";
    public static void update(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int income = 0;
                AnalyticsTransactionsManager analytics = AnalyticsTransactionsManager.get(context);
                List<Transactions> transactions = analytics.getTransactions();
                // An empty transaction list leaves income at 0, which is below the first band, so
                // nothing happens.
                for (Transactions tran : transactions) {
                    income = income+tran.getIncome();
                }
                AchievePreferences preferences = new AchievePreferences(context);
                // The bands are half-open and tested in order, so a total matches at most one key.
                // For example, 450 falls in 400–699 and checks "bourgeois_2". The lower bounds are
                // the values TextConstructor shows for Bourgeois levels 0 to 5.
                if(income >=200 && income <400) {
                    if(preferences.getEarned("bourgeois_1")) {
                        setAchieve(context, TYPE);
                    }
                } else if (income >=400 && income <700) {
                    if(preferences.getEarned("bourgeois_2")) {
                        setAchieve(context, TYPE);
                    }
                } else if (income >=700 && income <1000) {
                    if(preferences.getEarned("bourgeois_3")) {
                        setAchieve(context, TYPE);
                    }
                } else if (income >=1000 && income <1500) {
                    if(preferences.getEarned("bourgeois_4")) {
                        setAchieve(context, TYPE);
                    }
                } else if (income >=1500 && income <2000) {
                    if(preferences.getEarned("bourgeois_5")) {
                        setAchieve(context, TYPE);
                    }
                } else if (income >=2000) {
                    if(preferences.getEarned("bourgeois_6")) {
                        setAchieve(context, TYPE);
                    }
                }
            }
        });
        thread.start();
    }
}
