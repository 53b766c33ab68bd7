/*
 * Computes the coins left after paying a cost, from cash fetched through getCurrUser on each call,
 * and saves nothing itself.
 */
package evening.power.club.eveningpower.controllers.transaction;

import android.content.Context;

public class CoinTransaction extends CurrUser {
    CoinTransaction(Context context){
        super(context);
    }

    int transactionCommit(int cost){
        return getCurrUser().getCash() - cost;
    }

    public String getCoin(){
        return getCurrUser().getCash().toString();
    }
}
