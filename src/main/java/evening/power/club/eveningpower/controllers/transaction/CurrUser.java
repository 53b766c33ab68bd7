/*
 * Gives subclasses the current user by asking UserManager on every call instead of keeping the
 * user in a field.
 */
package evening.power.club.eveningpower.controllers.transaction;

import android.content.Context;

import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;

public class CurrUser {
    private Context context;

    public CurrUser(Context context){
        this.context = context;
    }

    protected User getCurrUser(){
        return UserManager.get(context).getUser();
    }
}
